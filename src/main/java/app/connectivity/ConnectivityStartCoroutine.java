/*
 * Coroutine body that tells each listener of a NetworkMonitor that the network is available. It
 * runs straight through without suspending and returns Unit.
 */
package app.connectivity;

import kotlinx.coroutines.CoroutineScope;

import registry.Logger;
import app.coroutines.SynchronizedListsKt;


public final class ConnectivityStartCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final NetworkMonitor observer;

    public ConnectivityStartCoroutine(NetworkMonitor connectivityObserver, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.observer = connectivityObserver;
    }

    /**
     * The value argument is ignored, and each copy is bound only to the same observer and the
     * given continuation.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ConnectivityStartCoroutine(this.observer, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // invoke makes a fresh instance rather than reusing this one, then runs its body directly
        // and returns Unit whatever invokeSuspend returns.
        ConnectivityStartCoroutine coroutine = (ConnectivityStartCoroutine) create((CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        D.h.L(result);
        Logger logger = ConnectivityLogs.logger;
        // notify every registered listener that the network is available
        SynchronizedListsKt.forEachSynchronized(this.observer.listeners, (ConnectivityCallback listener) -> {
            listener.onNetworkAvailable();
            return kotlin.Unit.INSTANCE;
        });
        return kotlin.Unit.INSTANCE;
    }
}
