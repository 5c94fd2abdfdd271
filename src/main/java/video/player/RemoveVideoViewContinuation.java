/*
 * Coroutine body that detaches the renderer view's placeholder child. invoke runs it immediately
 * on the calling thread, and create ignores the scope and rebinds the same view.
 */
package video.player;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class RemoveVideoViewContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RendererView rendererView;

    public RemoveVideoViewContinuation(RendererView rendererView, Continuation continuation) {
        super(2, continuation);
        this.rendererView = rendererView;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveVideoViewContinuation(this.rendererView, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RemoveVideoViewContinuation removeVideoViewContinuation = (RemoveVideoViewContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        removeVideoViewContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        D.h.L(obj);
        RendererView rendererView = this.rendererView;
        // Removing a view that is no longer a child does nothing, so a second run has no effect.
        // placeholderView still refers to the detached view afterwards.
        rendererView.removeView(rendererView.placeholderView);
        return Unit.INSTANCE;
    }
}
