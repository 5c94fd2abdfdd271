/*
 * Function1 with two uses picked by matchType. Type 0 delivers a purchase and its product details
 * to a PurchaseListener as a PurchaseWithDetails. Any other value acts as a predicate over
 * HistoryRepository.PrefsEntry items, matching the same product and purchase.
 */
package app.billing2;

import app.billing.util.PurchaseInfoKt;
import billing.PurchaseListener;
import billing.PurchaseWithDetails;
import com.ixtenix.felis.billing.core.database.Purchase;
import com.ixtenix.felis.billing.core.domain.InAppProductDetails;
import com.ixtenix.felis.billing.core.repository.HistoryRepository;
import purchase.PurchaseDetails;
import purchase.PurchaseEvent;

public final class PurchaseCallback
implements kotlin.jvm.functions.Function1 {
    public final int matchType;
    public final InAppProductDetails productDetails;
    public final Purchase purchase;

    public PurchaseCallback(InAppProductDetails inAppProductDetails, Purchase purchase, int matchType) {
        this.matchType = matchType;
        this.productDetails = inAppProductDetails;
        this.purchase = purchase;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.matchType) {
            case 0: {
                PurchaseListener purchaseListener = (PurchaseListener) object;
                InAppProductDetails inAppProductDetails = this.productDetails;
                Purchase purchase = this.purchase;
                Nd.s.f(purchaseListener, "it");
                PurchaseDetails purchaseDetails = new PurchaseDetails(inAppProductDetails, purchase);
                // The listener gets both the raw pairing in PurchaseDetails and the PurchaseEvent
                // that toPurchaseInfo derives from the purchase.
                PurchaseEvent purchaseEvent = PurchaseInfoKt.toPurchaseInfo(purchase);
                purchaseListener.onPurchaseResult(new PurchaseWithDetails(purchaseDetails, purchaseEvent));
                return kotlin.Unit.INSTANCE;
            }
        }
        HistoryRepository.PrefsEntry prefsEntry = (HistoryRepository.PrefsEntry) object;
        // Returns Boolean true only when Nd.s.a holds for both the ids and the tokens, and the
        // token check is skipped once the id check is false.
        return Nd.s.a(prefsEntry.details.id, this.productDetails.id) && Nd.s.a(prefsEntry.purchase.token, this.purchase.token);
    }
}
