/*
 * Coroutine body that shows the fullscreen controller in a given Activity. create() builds a fresh
 * copy holding the same controller and activity for the new continuation, and invoke() creates and
 * runs it straight away. The body does not suspend, so show() runs on the thread of whichever
 * dispatcher launches this action.
 */
package app.mraid;

import android.app.Activity;

public final class ActivityShowAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FullscreenController controller;
    public final Activity activity;

    public ActivityShowAction(FullscreenController fullscreenController, Activity activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.controller = fullscreenController;
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ActivityShowAction(this.controller, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ActivityShowAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        D.h.L(obj);
        this.controller.show(this.activity);
        return kotlin.Unit.INSTANCE;
    }
}
