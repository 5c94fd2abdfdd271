/*
 * Keeps the BillingProduct in a typed field of its own while also passing it to ConfigApi with
 * null, alongside the purchase's PurchaseEvent.
 */
package billing;

import purchase.BillingProduct;
import purchase.PurchaseEvent;

public final class PurchaseWithDetails extends ConfigApi {
    public final BillingProduct billingProduct;
    public final PurchaseEvent details;

    public PurchaseWithDetails(BillingProduct billingProduct, PurchaseEvent details) {
        super(billingProduct, null);
        this.billingProduct = billingProduct;
        this.details = details;
    }

}
