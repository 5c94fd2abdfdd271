package billing;

import purchase.PurchaseEvent;

/**
 * Subscription purchase result; the purchase details are kept here and not passed to ConfigApi.
 */
public final class SubscriptionPurchase extends ConfigApi {
    public final PurchaseEvent details;

    public SubscriptionPurchase(Product product, PurchaseEvent details) {
        super(product, null);
        this.details = details;
    }

}
