/*
 * A coroutine body that calls b() on player once and completes with Unit. create copies the player
 * into a fresh instance for each run, which invoke then starts.
 */
package playback2;

import kotlinx.coroutines.CoroutineScope;

public final class ReleaseAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final k4.a_2 player;

    public ReleaseAction(k4.a_2 player, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.player = player;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ReleaseAction(this.player, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once with Unit as its input; the scope argument is only cast.
        return ((ReleaseAction) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        D.h.L(obj);
        // An IllegalStateException from b() is dropped, so the action still completes normally;
        // other exceptions propagate.
        try {
            this.player.b();
            return kotlin.Unit.INSTANCE;
        } catch (IllegalStateException e) {
            return kotlin.Unit.INSTANCE;
        }
    }
}
