/*
 * Runnable that fails a purchase with a timeout error, but only while the notifier still reports
 * productId as pending.
 */
package app.billing2;

import billing.BillingFlow;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseTimeoutTask implements Runnable {
    public final BillingCore billing;
    public final PurchaseNotifier purchaseNotifier;
    public final String productId;

    public PurchaseTimeoutTask(BillingCore billing, PurchaseNotifier purchaseNotifier, String productId) {
        Intrinsics.checkNotNullParameter(purchaseNotifier, "purchaseNotifier");
        Intrinsics.checkNotNullParameter(productId, "productId");
        this.billing = billing;
        this.purchaseNotifier = purchaseNotifier;
        this.productId = productId;
    }

    @Override
    public final void run() {
        // With "sku1" pending and productId "sku1" the purchase is failed; with "sku2" pending, or
        // nothing pending, run returns without effect.
        if (!Intrinsics.areEqual(this.purchaseNotifier.getPendingId(), this.productId)) {
            return;
        }
        BillingFlow.Failure failure = new BillingFlow.Failure(new Exception("timeout while waiting for result"));
        this.billing.finishPurchase(failure);
    }

}
