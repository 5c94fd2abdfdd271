/*
 * Calls two PurchaseVerifier helpers through static access methods. The verifier's API, clock and
 * environment collaborators throw on any call, so the helpers must work from the request and
 * response alone. The price helper prefers the product's promo price, then its regular price, then
 * the receipt's price, and skips a price that has no currency. It returns null when nothing is
 * left. The expiry helper returns the purchase info's expiration time only for subscription
 * products.
 */
package app.billing.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.buildinfo.EnvironmentInfo;
import app.json.MoshiJsonConverter;
import app.service.ClockProvider;
import billing3.ReceiptVerificationApi;
import billing3.VerificationRequest;
import com.ixtenix.felis.billing.api.InAppProduct;
import com.ixtenix.felis.billing.core.domain.InAppProductDetails;
import com.ixtenix.felis.billing.core.domain.PurchasePriceImpl;
import com.ixtenix.felis.billing.core.verification.VerificationData;
import com.ixtenix.felis.billing.core.verification.VerificationPurchaseInfo;
import com.ixtenix.felis.billing.core.verification.VerificationReceipt;
import com.ixtenix.felis.billing.core.verification.VerificationResponse;
import com.squareup.moshi.Moshi;
import java.lang.reflect.Proxy;
import kotlinx.coroutines.GlobalScope;
import org.junit.Test;

public class PurchaseVerifierPriceTest {
    private static <T> T unused(Class<T> type) {
        // Any call on the proxy throws UnsupportedOperationException naming the method, so the
        // test fails at once if the helper touches that collaborator.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            throw new UnsupportedOperationException(m.getName());
        }));
    }

    private final PurchaseVerifier verifier = new PurchaseVerifier(new MoshiJsonConverter(() -> new Moshi.Builder().build()),
            unused(ReceiptVerificationApi.class), unused(ClockProvider.class), unused(EnvironmentInfo.class), GlobalScope.INSTANCE);

    private static VerificationRequest request(InAppProduct.InAppProductType type, Double price, Double promoPrice, String currency) {
        // The positional arguments put the product price fourth, the currency seventh and the
        // promo price ninth; every other detail is null.
        InAppProductDetails details = new InAppProductDetails("p", type, null, price, null, null, currency, null, promoPrice, null);
        // Only the product details are set; the six other request fields are null.
        return new VerificationRequest(details, null, null, null, null, null, null);
    }

    private static VerificationResponse receipt(Double price, String currency) {
        VerificationResponse response = new VerificationResponse();
        response.data = new VerificationData();
        response.data.receipt = new VerificationReceipt();
        response.data.receipt.price = price;
        response.data.receipt.currencyCode = currency;
        return response;
    }

    @Test
    public void pricePrefersThePromoThenTheProductThenTheReceipt() {
        InAppProduct.InAppProductType consumable = InAppProduct.InAppProductType.Consumable;
        // The receipt's 6.0 USD is the last fallback for the first three checks.
        VerificationResponse fromReceipt = receipt(6.0, "USD");
        // A 3.0 promo next to a 5.0 price, both in CNY, gives the promo.
        assertEquals(new PurchasePriceImpl(3.0, "CNY"),
                PurchaseVerifier._access$getPurchasePrice(verifier, request(consumable, 5.0, 3.0, "CNY"), fromReceipt));
        // With no promo, the 5.0 CNY product price wins over the receipt.
        assertEquals(new PurchasePriceImpl(5.0, "CNY"),
                PurchaseVerifier._access$getPurchasePrice(verifier, request(consumable, 5.0, null, "CNY"), fromReceipt));
        // A price without a currency falls through to the receipt.
        assertEquals(new PurchasePriceImpl(6.0, "USD"),
                PurchaseVerifier._access$getPurchasePrice(verifier, request(consumable, 5.0, null, null), fromReceipt));
        // There is no product price, and the receipt has no currency, so no price can be formed
        // and the result is null.
        assertNull(PurchaseVerifier._access$getPurchasePrice(verifier, request(consumable, null, null, null), receipt(6.0, null)));
    }

    @Test
    public void onlySubscriptionsHaveAnExpiry() {
        VerificationResponse response = new VerificationResponse();
        response.data = new VerificationData();
        response.data.purchaseInfo = new VerificationPurchaseInfo();
        // The same response serves both asserts; only the product type of the request differs.
        response.data.purchaseInfo.expirationTime = 1234L;
        assertEquals(Long.valueOf(1234L), PurchaseVerifier._access$getSubscriptionExpirationDate(verifier,
                request(InAppProduct.InAppProductType.Subscription, null, null, null), response));
        // A non-consumable product gets null even though the response carries an expiration time.
        assertNull(PurchaseVerifier._access$getSubscriptionExpirationDate(verifier,
                request(InAppProduct.InAppProductType.NonConsumable, null, null, null), response));
    }
}
