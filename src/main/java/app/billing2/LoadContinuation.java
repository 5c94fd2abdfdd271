package app.billing2;

/**
 * Resumption state for processor.load. invokeSuspend re-enters load with null arguments and this
 * continuation.
 */
public final class LoadContinuation extends Dd.c {
    public int flags;
    public Object result;
    public final PurchaseProcessor processor;

    public LoadContinuation(PurchaseProcessor processor, Bd.e_2 completion) {
        super(completion);
        this.processor = processor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.processor.load(null, null, this);
    }
}
