/*
 * Keeps the purchase, product, processor and a counter across a suspension of
 * PurchaseProcessor.handlePurchase. On resume it records the value and re-enters handlePurchase
 * with itself.
 */
package app.billing2;

import billing.Product;
import com.ixtenix.felis.billing.core.database.Purchase;

public final class ProcessPurchaseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int flags;
    public Object result;
    public int counter;
    public Purchase purchase;
    public Product product;
    public PurchaseProcessor purchaseProcessor;
    public final PurchaseProcessor processor;

    public ProcessPurchaseContinuation(PurchaseProcessor processor, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.processor = processor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set, and the other bits of flags are kept.
        this.flags |= Integer.MIN_VALUE;
        return this.processor.handlePurchase(null, null, 0, this);
    }
}
