package app.billing2;

/**
 * Wraps a Runnable as a coroutine body that runs it once per invocation, with no suspension point.
 */
public final class RunnableCoroutine extends Dd.i implements Md.e_2 {
    public final Runnable runnable;

    public RunnableCoroutine(Runnable runnable, Bd.e_2 completion) {
        super(2, completion);
        this.runnable = runnable;
    }

    @Override
    public final Bd.e_2 create(Object value, Bd.e_2 completion) {
        return new RunnableCoroutine(this.runnable, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        RunnableCoroutine coroutine = (RunnableCoroutine) create((ae.J_2) scope, (Bd.e_2) completion);
        vd.q_2 unit = vd.q_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Cd.a_2 coroutineSingletons = Cd.a_2.COROUTINE_SUSPENDED;
        D.h.L(result);
        // Runs synchronously on the current thread. Anything that run throws propagates out of
        // invokeSuspend uncaught.
        this.runnable.run();
        return vd.q_2.a;
    }
}
