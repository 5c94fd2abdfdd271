/*
 * A coroutine body that passes value to player wrapped in a Q0.G_2, then completes with Unit.
 * invoke runs a fresh copy made by create.
 */
package playback2;

import kotlinx.coroutines.CoroutineScope;

public final class ReplyAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Float value;
    public final k4.a_2 player;

    public ReplyAction(Float value, k4.a_2 player, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.value = value;
        this.player = player;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ReplyAction(this.value, this.player, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReplyAction) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        D.h.L(obj);
        try {
            Float f = this.value;
            k4.a_2 target = this.player;
            // The inner catch drops an IllegalStateException from c, so the action still completes
            // with Unit. The outer catch covers the same exception type for the rest of the body.
            try {
                // A non-null value is sent with true; for example, 1.5f gives (true, 1.5f). A null
                // value is sent as (false, null).
                if (f != null) {
                    target.c(new Q0.G_2(true, f));
                } else {
                    target.c(new Q0.G_2(false, null));
                }
            } catch (IllegalStateException e) {
            }
            return kotlin.Unit.INSTANCE;
        } catch (IllegalStateException e2) {
            return kotlin.Unit.INSTANCE;
        }
    }
}
