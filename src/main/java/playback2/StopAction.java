package playback2;

import ae.J_2;

/**
 * Coroutine body that calls e() on the controller.
 */
public final class StopAction extends Dd.i implements Md.e_2 {
    public final k4.b_2 controller;

    public StopAction(k4.b_2 controller, Bd.e_2 continuation) {
        super(2, continuation);
        this.controller = controller;
    }

    @Override
    public final Bd.e_2 create(Object obj, Bd.e_2 continuation) {
        return new StopAction(this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StopAction) create((J_2) obj, (Bd.e_2) obj2)).invokeSuspend(vd.q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Cd.a_2 coroutineSingletons = Cd.a_2.COROUTINE_SUSPENDED;
        D.h.L(obj);
        // Unlike the other playback actions, nothing is caught here, so an exception from e()
        // fails the coroutine.
        this.controller.e();
        return vd.q_2.a;
    }
}
