package playback2;

import ae.J_2;

/**
 * Coroutine body that passes the optional value to the player through c().
 */
public final class ReplyAction extends Dd.i implements Md.e_2 {
    public final Float value;
    public final k4.a_2 player;

    public ReplyAction(Float value, k4.a_2 player, Bd.e_2 continuation) {
        super(2, continuation);
        this.value = value;
        this.player = player;
    }

    @Override
    public final Bd.e_2 create(Object obj, Bd.e_2 continuation) {
        return new ReplyAction(this.value, this.player, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReplyAction) create((J_2) obj, (Bd.e_2) obj2)).invokeSuspend(vd.q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Cd.a_2 coroutineSingletons = Cd.a_2.COROUTINE_SUSPENDED;
        D.h.L(obj);
        try {
            Float f = this.value;
            k4.a_2 target = this.player;
            try {
                // The first argument is true only when value is non-null, so 0f still counts as
                // present.
                if (f != null) {
                    target.c(new Q0.G_2(true, f));
                } else {
                    target.c(new Q0.G_2(false, null));
                }
            } catch (IllegalStateException e) {
            }
            return vd.q_2.a;
        } catch (IllegalStateException e2) {
            return vd.q_2.a;
        }
    }
}
