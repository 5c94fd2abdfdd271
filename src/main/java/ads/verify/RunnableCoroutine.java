/*
 * Adapts a Runnable into a suspending block that takes a CoroutineScope; it runs the task once and
 * finishes without suspending.
 */
package ads.verify;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class RunnableCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Runnable $task;

    public RunnableCoroutine(Runnable runnable, Continuation continuation) {
        super(2, continuation);
        this.$task = runnable;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance bound to the new continuation, sharing the same
        // Runnable.
        return new RunnableCoroutine(this.$task, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RunnableCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        D.h.L(obj);
        // Runs the task on the calling thread; an exception from it propagates and fails the
        // coroutine.
        this.$task.run();
        return Unit.INSTANCE;
    }
}
