package app.connectivity;

import ae.J_2;

import heartbeat.HeartbeatCallback;
import app.coroutines.SynchronizedListsKt;

import vd.q_2;

/**
 * Coroutine body that notifies all NetworkMonitor listeners of loss. It completes without
 * suspending.
 */
public final class ConnectivityStopCoroutine extends Dd.i implements Md.e_2 {
    public final NetworkMonitor observer;

    public ConnectivityStopCoroutine(NetworkMonitor connectivityObserver, Bd.e_2 continuation) {
        super(2, continuation);
        this.observer = connectivityObserver;
    }

    @Override
    public final Bd.e_2 create(Object value, Bd.e_2 continuation) {
        return new ConnectivityStopCoroutine(this.observer, continuation);
    }

    /**
     * Runs the body immediately and returns Unit, because invokeSuspend never suspends.
     */
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ConnectivityStopCoroutine coroutine = (ConnectivityStopCoroutine) create((J_2) coroutineScope, (Bd.e_2) continuation);
        q_2 unit = q_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Cd.a_2 coroutineSingletons = Cd.a_2.COROUTINE_SUSPENDED;
        D.h.L(result);
        // notify every registered listener that the network is lost
        SynchronizedListsKt.forEachSynchronized(this.observer.listeners, new HeartbeatCallback(10));
        return q_2.a;
    }
}
