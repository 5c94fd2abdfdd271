/*
 * A continuation frame for SuspendRunner.runSuspending. On resume it stores the result, sets the
 * sign bit of label to mark a resume rather than a first call, and re-enters that method with
 * itself.
 */
package app.coroutines;

public final class OwnerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object result;
    public int label;
    public final SuspendRunner owner;

    public OwnerContinuation(SuspendRunner suspendRunner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = suspendRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runSuspending(null, null, null, this);
    }
}
