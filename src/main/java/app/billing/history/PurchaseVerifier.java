/*
 * Helpers for receipt verification. One turns a VerificationRequest into a JSON request body; the
 * other two read the purchase price and a subscription expiry time from a request and its
 * VerificationResponse. The body is built as a VerificationBody and encoded by the Moshi
 * converter. It is then reparsed into a JSONObject so the optional payload and store data can be
 * added as nested objects, and finally wrapped as an OkHttp body. Each helper is static and takes
 * the verifier, but only the body builder reads its fields.
 */
package app.billing.history;

import app.buildinfo.BuildEnvironmentInfo;
import app.buildinfo.EnvironmentInfo;
import app.json.JsonParser2;
import app.json.MoshiJsonConverter;
import app.service.ClockProvider;

import billing3.ReceiptVerificationApi;
import billing3.VerificationRequest;

import com.ixtenix.felis.billing.api.InAppProduct;
import com.ixtenix.felis.billing.core.domain.InAppProductDetails;
import com.ixtenix.felis.billing.core.domain.PurchasePriceImpl;
import com.ixtenix.felis.billing.core.verification.VerificationBody;
import com.ixtenix.felis.billing.core.verification.VerificationData;
import com.ixtenix.felis.billing.core.verification.VerificationProductType;
import com.ixtenix.felis.billing.core.verification.VerificationPurchaseInfo;
import com.ixtenix.felis.billing.core.verification.VerificationReceipt;
import com.ixtenix.felis.billing.core.verification.VerificationResponse;

import org.json.JSONException;
import org.json.JSONObject;

import purchase.PurchaseEvent;

public final class PurchaseVerifier implements ReceiptVerifier {
    public final JsonParser2 jsonParser;
    public final ReceiptVerificationApi api;
    public final ClockProvider commonQueryParamsProvider;
    public final EnvironmentInfo environmentInfo;
    public final kotlinx.coroutines.CoroutineScope scope;

    public PurchaseVerifier(final JsonParser2 jsonParser, final ReceiptVerificationApi api, final ClockProvider commonQueryParamsProvider, final EnvironmentInfo environmentInfo, final kotlinx.coroutines.CoroutineScope scope) {
        Nd.s.f(jsonParser, "jsonParser");
        Nd.s.f(api, "api");
        Nd.s.f(commonQueryParamsProvider, "commonQueryParamsProvider");
        Nd.s.f(environmentInfo, "environmentInfo");
        Nd.s.f(scope, "scope");
        this.jsonParser = jsonParser;
        this.api = api;
        this.commonQueryParamsProvider = commonQueryParamsProvider;
        this.environmentInfo = environmentInfo;
        this.scope = scope;
    }

    // Builds the JSON request body for a purchase verification call.
    public static final okhttp3.RequestBody _access$createRequestBody(final PurchaseVerifier verifier, final VerificationRequest request) throws JSONException {
        verifier.getClass();
        final InAppProduct.InAppProductType productType = request.productDetails.type;
        VerificationProductType type;
        // A null product type makes this enum switch throw NullPointerException, and a type not
        // listed here throws NoWhenBranchMatchedException. Consumable and NonConsumable both map
        // to ONE_TIME_PURCHASE.
        switch (productType) {
            case Consumable:
                type = VerificationProductType.ONE_TIME_PURCHASE;
                break;
            case NonConsumable:
                type = VerificationProductType.ONE_TIME_PURCHASE;
                break;
            case Subscription:
                type = VerificationProductType.SUBSCRIPTION;
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        final String appId = ((BuildEnvironmentInfo) verifier.environmentInfo).getAppId();
        final PurchaseEvent purchase = request.purchase;
        final boolean sandbox = purchase.sandbox;
        // The timestamp is read from the system clock at build time, not from
        // commonQueryParamsProvider.
        final long currentTimeMillis = System.currentTimeMillis();
        final InAppProductDetails details = request.productDetails;
        // The promo price wins over the regular one. With promoPrice null and price 4.99 the body
        // gets "4.99"; with both null it gets null.
        Double price = details.promoPrice;
        if (price == null) {
            price = details.price;
        }
        final String priceString = price != null ? price.toString() : null;
        final String promoPriceText = details.promoPriceText;
        // Price text follows the same rule: the promo text if present, else the regular text.
        final String priceText = promoPriceText == null ? details.priceText : promoPriceText;
        final String currencyCode = details.currencyCode;
        final boolean acknowledged = purchase.acknowledged;
        final String orderId = purchase.orderId;
        final String token = purchase.token;
        final String transactionId = request.transactionId;
        final String receipt = request.receipt;
        final String signature = request.signature;
        final VerificationBody body = new VerificationBody(appId, sandbox, currentTimeMillis, orderId, token, type, transactionId, priceString, priceText, currencyCode, receipt, signature, acknowledged);
        final String json = ((MoshiJsonConverter) verifier.jsonParser).toJson(VerificationBody.class, body);
        // Reparsing the encoded JSON lets keys be added that VerificationBody does not have;
        // malformed output here throws JSONException to the caller.
        final JSONObject object = new JSONObject(json);
        final String payload = request.payload;
        if (payload != null) {
            Object result;
            try {
                Object companion = vd.k_2.d;
                // The payload string must itself be a JSON object, and it is nested under d rather
                // than kept as a string. A parse failure is caught and packed into result by
                // D.h.p; what happens to it next rests on vd.k_2.a.
                result = object.put("d", new JSONObject(payload));
            } catch (Throwable e) {
                Object companion = vd.k_2.d;
                result = D.h.p(e);
            }
            vd.k_2.a(result);
            vd.k_2.box_impl(result);
        }
        final String storeData = request.storeData;
        if (storeData != null) {
            Object result;
            try {
                Object companion = vd.k_2.d;
                // Store data gets the same treatment under the key stD.
                result = object.put("stD", new JSONObject(storeData));
            } catch (Throwable e) {
                Object companion = vd.k_2.d;
                result = D.h.p(e);
            }
            vd.k_2.a(result);
            vd.k_2.box_impl(result);
        }
        final okhttp3.RequestBody.Companion bodyFactory = okhttp3.RequestBody.Companion;
        final String content = object.toString();
        Nd.s.e(content, "toString(...)");
        okhttp3.MediaType.Companion.getClass();
        // The body is always sent as application/json, using the object's compact string form.
        final okhttp3.MediaType mediaType = okhttp3.MediaType.parse("application/json");
        bodyFactory.getClass();
        return okhttp3.RequestBody.create(content, mediaType);
    }

    // Prefers the product's own price, falls back to the price from the verification receipt.
    public static final PurchasePriceImpl _access$getPurchasePrice(final PurchaseVerifier verifier, final VerificationRequest request, final VerificationResponse response) {
        verifier.getClass();
        final InAppProductDetails details = request.productDetails;
        Double price = details.promoPrice;
        if (price == null) {
            price = details.price;
        }
        final String currencyCode = details.currencyCode;
        PurchasePriceImpl impl;
        // Both price and currency must be present on the product details. If either is missing,
        // both values come from the receipt instead and are never mixed. For example, a details
        // price of 2.0 with no currency and a receipt of 1.5 EUR gives 1.5 EUR.
        if (price != null && currencyCode != null) {
            impl = new PurchasePriceImpl(price, currencyCode);
        } else {
            final VerificationData data = response.data;
            if (data != null) {
                final VerificationReceipt receipt = data.receipt;
                if (receipt != null) {
                    final String receiptCurrency = receipt.currencyCode;
                    if (receiptCurrency != null) {
                        final Double receiptPrice = receipt.price;
                        if (receiptPrice != null) {
                            return new PurchasePriceImpl(receiptPrice, receiptCurrency);
                        }
                    }
                }
            }
            // Null when the data, the receipt, its currency or its price is missing.
            impl = null;
        }
        return impl;
    }

    public static final Long _access$getSubscriptionExpirationDate(final PurchaseVerifier verifier, final VerificationRequest request, final VerificationResponse response) {
        verifier.getClass();
        final InAppProduct.InAppProductType productType = request.productDetails.type;
        final InAppProduct.InAppProductType subscription = InAppProduct.InAppProductType.Subscription;
        Long expirationTime = null;
        // Only subscriptions get an expiry, and every other type returns null. A response without
        // data or purchase info also returns null, and expirationTime itself may be null.
        if (productType == subscription) {
            final VerificationData data = response.data;
            if (data != null) {
                final VerificationPurchaseInfo purchaseInfo = data.purchaseInfo;
                if (purchaseInfo != null) {
                    expirationTime = purchaseInfo.expirationTime;
                }
            }
        }
        return expirationTime;
    }
}
