/*
 * Runnable that reports one product outcome to a PurchaseNotifier's completedRuns listeners, with
 * dispatchType picking the event. Type 0 sends ProductCallback kind 1, type 1 sends kind 2, and
 * any other value builds a ProductPurchaseResult from the product and event for each listener.
 */
package app.billing2;

import app.coroutines.SynchronizedListsKt;
import billing.Product;
import billing.ProductPurchaseResult;
import billing.PurchaseListener;
import purchase.PurchaseEvent;

import java.util.ArrayList;

public final class CallbackDispatcher implements Runnable {
    public final int dispatchType;
    public final PurchaseNotifier owner;
    public final Product product;
    public final PurchaseEvent callback;

    public CallbackDispatcher(PurchaseNotifier owner, Product product, PurchaseEvent callback, int dispatchType) {
        this.dispatchType = dispatchType;
        this.owner = owner;
        this.product = product;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.dispatchType) {
            case 0: {
                ArrayList<PurchaseListener> array = this.owner.completedRuns;
                PurchaseEvent purchaseEvent = this.callback;
                Product product = this.product;
                // ProductCallback kind 1 wraps the product in a ProductStateEvent, while kind 2 in
                // the next branch uses a ProductChangeEvent.
                SynchronizedListsKt.forEachSynchronized(array, new ProductCallback(product, purchaseEvent, 1));
                return;
            }
            case 1: {
                ArrayList<PurchaseListener> array = this.owner.completedRuns;
                Product product = this.product;
                PurchaseEvent purchaseEvent = this.callback;
                SynchronizedListsKt.forEachSynchronized(array, new ProductCallback(product, purchaseEvent, 2));
                return;
            }
        }
        ArrayList<PurchaseListener> arrayList = this.owner.completedRuns;
        Product product = this.product;
        PurchaseEvent purchaseEvent = this.callback;
        Nd.s.f(arrayList, "<this>");
        // notify listeners from a copy of the list
        synchronized (arrayList) {
            // The copy is taken under the list's monitor and iterated after the monitor is
            // released. That way listeners run without the lock, and a listener that edits the
            // list does not disturb this loop.
            arrayList = new ArrayList<>(arrayList);
        }
        for (PurchaseListener purchaseListener : arrayList) {
            Nd.s.f(purchaseListener, "it");
            purchaseListener.onPurchaseResult(new ProductPurchaseResult(product, purchaseEvent));
        }
    }
}
