/*
 * Keeps the purchase, product and processor across a suspension of purchase processing. On resume
 * it records the value and re-enters _access$processPurchase with itself.
 */
package app.billing2;

import billing.Product;
import com.ixtenix.felis.billing.core.database.Purchase;

public final class ProcessPurchaseQueueContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int flags;
    public Object result;
    public Purchase purchase;
    public Product product;
    public PurchaseProcessor purchaseProcessor;
    public final PurchaseProcessor processor;

    public ProcessPurchaseQueueContinuation(PurchaseProcessor processor, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.processor = processor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, and the other bits of flags are kept.
        this.flags |= Integer.MIN_VALUE;
        return PurchaseProcessor._access$processPurchase(this.processor, null, this);
    }
}
