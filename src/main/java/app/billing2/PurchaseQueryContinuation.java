/*
 * Keeps the purchase and two processor references across a suspension of
 * PurchaseProcessor.queryPurchase. On resume it re-enters queryPurchase with itself.
 */
package app.billing2;

import com.ixtenix.felis.billing.core.database.Purchase;

public final class PurchaseQueryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int flags;
    public Object result;
    public Purchase purchase;
    public PurchaseProcessor purchaseProcessor;
    public PurchaseProcessor queryProcessor;
    public final PurchaseProcessor processor;

    public PurchaseQueryContinuation(PurchaseProcessor processor, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.processor = processor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so the other bits of flags are kept.
        this.flags |= Integer.MIN_VALUE;
        return this.processor.queryPurchase(null, this);
    }
}
