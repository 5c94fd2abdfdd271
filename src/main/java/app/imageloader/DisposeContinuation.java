/*
 * Coroutine body, as a Kotlin suspend lambda, that disposes the request job held by a
 * ViewAttachListener and clears the field, finishing in one step without suspending.
 */
package app.imageloader;

import kotlinx.coroutines.CoroutineScope;

public final class DisposeContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ViewAttachListener owner;

    public DisposeContinuation(ViewAttachListener viewAttachListener, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = viewAttachListener;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new DisposeContinuation(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs on a fresh copy bound to the given continuation, so one instance can be
        // launched repeatedly; the scope argument is otherwise unused.
        DisposeContinuation continuation = (DisposeContinuation) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        D.h.L(obj);
        ViewAttachListener viewAttachListener = this.owner;
        // Reading, disposing and then nulling the field means a later detach finds nothing left to
        // dispose; a null field is skipped.
        RequestJob requestJob = viewAttachListener.disposable;
        if (requestJob != null) {
            requestJob.dispose();
        }
        viewAttachListener.disposable = null;
        return kotlin.Unit.INSTANCE;
    }
}
