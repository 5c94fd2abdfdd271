package playback2;

import ae.J_2;

/**
 * Coroutine body with two invoke arguments that sends the "pause" command to the handler's target.
 */
public final class PauseAction extends Dd.i implements Md.e_2 {
    public final l4.b_2 handler;

    public PauseAction(l4.b_2 handler, Bd.e_2 continuation) {
        super(2, continuation);
        this.handler = handler;
    }

    @Override
    public final Bd.e_2 create(Object obj, Bd.e_2 continuation) {
        return new PauseAction(this.handler, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PauseAction) create((J_2) obj, (Bd.e_2) obj2)).invokeSuspend(vd.q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Cd.a_2 coroutineSingletons = Cd.a_2.COROUTINE_SUSPENDED;
        D.h.L(obj);
        try {
            k4.j target = this.handler.a;
            Ge.b_2.e(target);
            target.e.a("pause", null);
            return vd.q_2.a;
        } catch (IllegalStateException e) {
            return vd.q_2.a;
        }
    }
}
