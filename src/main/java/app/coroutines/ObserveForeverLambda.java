/*
 * A coroutine block that registers a OneShotObserver on the fetch status of the given config, and
 * the observer completes the deferred once the fetch stops loading. The block itself never
 * suspends: it returns Unit right after registering, and callers wait on the deferred instead.
 */
package app.coroutines;

import kotlinx.coroutines.CoroutineScope;
import app.remoteconfig.AdSourceFetcher;
import app.remoteconfig.AppConfig;

public final class ObserveForeverLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final AppConfig source;
    /**
     * The OneShotObserver completes this with Unit once a finished status arrives.
     */
    public final kotlinx.coroutines.CompletableDeferred scope;

    public ObserveForeverLambda(AppConfig source, kotlinx.coroutines.CompletableDeferred scope, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.source = source;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call builds a fresh instance and runs its body directly, always returning kotlin.Unit.INSTANCE.
        ObserveForeverLambda lambda = (ObserveForeverLambda) create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        // The receiver argument is ignored, and each copy shares the same config and deferred, so
        // every run watches the same status.
        return new ObserveForeverLambda(this.source, this.scope, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        D.h.L(result);
        // The source must be an AdSourceFetcher, or the cast on the next line fails.
        AppConfig config = this.source;
        ((AdSourceFetcher) config).getFetchStatus().observeForever(new OneShotObserver(this.scope, config));
        return kotlin.Unit.INSTANCE;
    }
}
