/*
 * Keeps the state of a suspended DelayKt.delay call between resumptions: the action and callback
 * it holds, the value it was resumed with, and a state word.
 */
package ads.verify;

import kotlin.coroutines.Continuation;

public final class DelayContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlin.jvm.functions.Function0 action;
    public kotlin.jvm.functions.Function1 callback;
    public Object result;
    public int state;

    public DelayContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return DelayKt.delay(0L, null, null, this);
    }
}
