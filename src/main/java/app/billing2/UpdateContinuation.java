/*
 * Records the resumed value and re-enters PurchaseProcessor.update with itself as the
 * continuation.
 */
package app.billing2;

public final class UpdateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int flags;
    public Object result;
    public final PurchaseProcessor processor;

    public UpdateContinuation(PurchaseProcessor processor, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.processor = processor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so the other bits of flags are kept.
        this.flags |= Integer.MIN_VALUE;
        return this.processor.update(null, null, this);
    }
}
