/*
 * Suspend lambda whose body calls the wrapped Runnable's run once and then finishes without
 * suspending.
 */
package app.billing2;

public final class RunnableCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Runnable runnable;

    public RunnableCoroutine(Runnable runnable, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.runnable = runnable;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // create ignores the value and returns a new instance that shares the same Runnable, so
        // each invoke runs on a fresh coroutine object.
        return new RunnableCoroutine(this.runnable, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        RunnableCoroutine coroutine = (RunnableCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        D.h.L(result);
        // An exception from run propagates out of invokeSuspend and so out of the coroutine.
        this.runnable.run();
        return kotlin.Unit.INSTANCE;
    }
}
