/*
 * A continuation frame for DisplayUtils.collectSuspending. On resume it stores the result, sets
 * the sign bit of label to mark a resume, and calls that method again with itself as the
 * continuation.
 */
package app.coroutines;

import app.holder.DisplayUtils;

public final class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object arg;
    public Object result;
    public int label;

    public SuspendContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DisplayUtils.collectSuspending(null, this);
    }
}
