package app.mraid;

import android.app.Activity;

/**
 * Suspend block that calls controller.show(activity), so the call can be launched in a coroutine
 * scope. Every start reuses the same controller and activity.
 */
public final class ActivityShowAction extends Dd.i implements Md.e_2 {
    public final FullscreenController controller;
    public final Activity activity;

    public ActivityShowAction(FullscreenController fullscreenController, Activity activity, Bd.e_2 continuation) {
        super(2, continuation);
        this.controller = fullscreenController;
        this.activity = activity;
    }

    @Override
    public final Bd.e_2 create(Object obj, Bd.e_2 continuation) {
        return new ActivityShowAction(this.controller, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ActivityShowAction) create((ae.J_2) obj, (Bd.e_2) obj2)).invokeSuspend(vd.q_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        D.h.L(obj);
        this.controller.show(this.activity);
        return vd.q_2.a;
    }
}
