package playback2;

import ae.J_2;

/**
 * Coroutine body with two invoke arguments that sends an event to the handler's target.
 */
public final class SkipAction extends Dd.i implements Md.e_2 {
    public final l4.b_2 handler;

    public SkipAction(l4.b_2 handler, Bd.e_2 continuation) {
        super(2, continuation);
        this.handler = handler;
    }

    @Override
    public final Bd.e_2 create(Object obj, Bd.e_2 continuation) {
        return new SkipAction(this.handler, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SkipAction) create((J_2) obj, (Bd.e_2) obj2)).invokeSuspend(vd.q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Cd.a_2 coroutineSingletons = Cd.a_2.COROUTINE_SUSPENDED;
        D.h.L(obj);
        try {
            k4.j target = this.handler.a;
            Ge.b_2.e(target);
            // The event name is "skipped", past tense, unlike "pause" and "resume"; keep the exact
            // string.
            target.e.a("skipped", null);
            return vd.q_2.a;
        } catch (IllegalStateException e) {
            return vd.q_2.a;
        }
    }
}
