/*
 * Turns a Runnable into a suspend block taking a scope and a continuation, running the task once
 * and completing with Unit without ever suspending.
 */
package ads.verify;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class RunnableCoroutineCopy extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Runnable $task;

    public RunnableCoroutineCopy(Runnable runnable, Continuation continuation) {
        super(2, continuation);
        this.$task = runnable;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RunnableCoroutineCopy(this.$task, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance for the given continuation and runs its body right away with Unit
        // as the resumed value.
        return ((RunnableCoroutineCopy) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        D.h.L(obj);
        // Any exception the task throws escapes invokeSuspend.
        this.$task.run();
        return Unit.INSTANCE;
    }
}
