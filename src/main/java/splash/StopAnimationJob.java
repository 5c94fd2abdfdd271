package splash;

import ae.J_2;

import vd.q_2;

/**
 * Coroutine body that only calls stopAnimation on the splash and never suspends.
 */
public final class StopAnimationJob extends Dd.i implements Md.e_2 {
    public final ViewTicker splash;

    public StopAnimationJob(ViewTicker viewTicker, Bd.e_2 continuation) {
        super(2, continuation);
        this.splash = viewTicker;
    }

    @Override
    public final Bd.e_2 create(Object value, Bd.e_2 continuation) {
        return new StopAnimationJob(this.splash, continuation);
    }

    @Override // Md.e_2
    public final Object invoke(Object value, Object continuation) {
        // Each invoke builds a fresh job and runs it at once with the unit value.
        StopAnimationJob stopAnimationJob = (StopAnimationJob) create((J_2) value, (Bd.e_2) continuation);
        q_2 unit = q_2.a;
        stopAnimationJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Cd.a_2 coroutineSingletons = Cd.a_2.COROUTINE_SUSPENDED;
        D.h.L(result);
        ViewTicker._access$stopAnimation(this.splash);
        return q_2.a;
    }
}
