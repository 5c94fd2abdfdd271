/*
 * Records the resumed value and re-enters PurchaseFilterCollector.emit with itself as the
 * continuation.
 */
package app.billing2;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int flags;
    public Object result;
    public final PurchaseFilterCollector collector;

    public EmitContinuation(PurchaseFilterCollector collector, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and leaves the other flag bits alone.
        this.flags |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
