/*
 * Coroutine body that tells each listener of a NetworkMonitor that the network is lost, running to
 * completion in one call.
 */
package app.connectivity;

import kotlinx.coroutines.CoroutineScope;

import app.coroutines.SynchronizedListsKt;


public final class ConnectivityStopCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final NetworkMonitor observer;

    public ConnectivityStopCoroutine(NetworkMonitor connectivityObserver, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.observer = connectivityObserver;
    }

    /**
     * Builds a new instance for the same observer, and the value argument is unused.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ConnectivityStopCoroutine(this.observer, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The body runs at once on the new instance, and invoke returns Unit whatever
        // invokeSuspend returns.
        ConnectivityStopCoroutine coroutine = (ConnectivityStopCoroutine) create((CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        D.h.L(result);
        // notify every registered listener that the network is lost
        SynchronizedListsKt.forEachSynchronized(this.observer.listeners, (ConnectivityCallback listener) -> {
            listener.onNetworkLost();
            return kotlin.Unit.INSTANCE;
        });
        return kotlin.Unit.INSTANCE;
    }
}
