package playback2;

import ae.J_2;

/**
 * Coroutine body that calls b() on the player once.
 */
public final class ReleaseAction extends Dd.i implements Md.e_2 {
    public final k4.a_2 player;

    public ReleaseAction(k4.a_2 player, Bd.e_2 continuation) {
        super(2, continuation);
        this.player = player;
    }

    @Override
    public final Bd.e_2 create(Object obj, Bd.e_2 continuation) {
        return new ReleaseAction(this.player, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReleaseAction) create((J_2) obj, (Bd.e_2) obj2)).invokeSuspend(vd.q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Cd.a_2 coroutineSingletons = Cd.a_2.COROUTINE_SUSPENDED;
        D.h.L(obj);
        try {
            this.player.b();
            return vd.q_2.a;
        } catch (IllegalStateException e) {
            return vd.q_2.a;
        }
    }
}
