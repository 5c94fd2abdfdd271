package app.connectivity;

import ae.J_2;

import heartbeat.HeartbeatCallback;
import registry.Logger;
import app.coroutines.SynchronizedListsKt;

import vd.q_2;

/**
 * Coroutine body that notifies all NetworkMonitor listeners of availability. It completes without
 * suspending.
 */
public final class ConnectivityStartCoroutine extends Dd.i implements Md.e_2 {
    public final NetworkMonitor observer;

    public ConnectivityStartCoroutine(NetworkMonitor connectivityObserver, Bd.e_2 continuation) {
        super(2, continuation);
        this.observer = connectivityObserver;
    }

    @Override
    public final Bd.e_2 create(Object value, Bd.e_2 continuation) {
        return new ConnectivityStartCoroutine(this.observer, continuation);
    }

    /**
     * Runs the body at once and returns Unit. It never returns the suspended marker, because
     * invokeSuspend never suspends.
     */
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ConnectivityStartCoroutine coroutine = (ConnectivityStartCoroutine) create((J_2) coroutineScope, (Bd.e_2) continuation);
        q_2 unit = q_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Cd.a_2 coroutineSingletons = Cd.a_2.COROUTINE_SUSPENDED;
        D.h.L(result);
        Logger logger = ConnectivityLogs.logger;
        // notify every registered listener that the network is available
        SynchronizedListsKt.forEachSynchronized(this.observer.listeners, new HeartbeatCallback(9));
        return q_2.a;
    }
}
