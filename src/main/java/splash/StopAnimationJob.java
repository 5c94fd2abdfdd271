/*
 * A coroutine body that calls ViewTicker's stopAnimation accessor once and never suspends. create
 * ignores the scope value and needs only the ViewTicker. invoke runs a fresh copy and returns
 * Unit, discarding whatever invokeSuspend yields.
 */
package splash;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class StopAnimationJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ViewTicker splash;

    public StopAnimationJob(ViewTicker viewTicker, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.splash = viewTicker;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new StopAnimationJob(this.splash, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        StopAnimationJob stopAnimationJob = (StopAnimationJob) create((CoroutineScope) value, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        stopAnimationJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        D.h.L(result);
        ViewTicker._access$stopAnimation(this.splash);
        return Unit.INSTANCE;
    }
}
