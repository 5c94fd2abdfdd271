package ads.verify;

import Bd.Continuation;
import Cd.CoroutineSingletons;
import Dd.SuspendLambda;
import Md.Function2;
import ae.CoroutineScope;
import vd.Unit;

/**
 * Same behaviour as RunnableCoroutine: the Runnable runs synchronously inside invokeSuspend and
 * Unit is returned.
 */
public final class RunnableCoroutineCopy extends SuspendLambda implements Function2 {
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
        return ((RunnableCoroutineCopy) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        D.h.L(obj);
        // Exceptions thrown by the Runnable are not caught here.
        this.$task.run();
        return Unit.a;
    }
}
