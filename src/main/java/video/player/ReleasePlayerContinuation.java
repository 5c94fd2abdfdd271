/*
 * Coroutine body that stops and then releases the renderer view's player. invoke runs it at once
 * on the calling thread, without suspending. create ignores the scope argument and binds the same
 * view to a new continuation.
 */
package video.player;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class ReleasePlayerContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RendererView rendererView;

    public ReleasePlayerContinuation(RendererView rendererView, Continuation continuation) {
        super(2, continuation);
        this.rendererView = rendererView;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReleasePlayerContinuation(this.rendererView, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReleasePlayerContinuation releasePlayerContinuation = (ReleasePlayerContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        releasePlayerContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        D.h.L(obj);
        RendererView rendererView = this.rendererView;
        // Stopping first halts playback before release frees the player's resources; after release
        // this player cannot be prepared or played again.
        rendererView.player.stop();
        rendererView.player.release();
        return Unit.INSTANCE;
    }
}
