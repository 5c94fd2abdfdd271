package app.hpl;


import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state of a suspended resolve call. The owner reads result and label from it when the call
 * resumes.
 */
public final class HostResolveContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final HplTaskCall owner;

    public HostResolveContinuation(HplTaskCall owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flags the resumed call so the owner continues from the saved state
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolve(this);
    }
}
