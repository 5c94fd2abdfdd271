package app.connectivity;

import ae.p_2;

import com.ixtenix.felis.core.networking.connectivity.ConnectivityObserver$OnNetworkAvailableListener$DefaultImpls;

import vd.q_2;

public final class NetworkAvailableContinuation implements ConnectivityCallback {

    public final p_2 continuation;

    public final ConnectivityObserver unregisterHook;

    public NetworkAvailableContinuation(ConnectivityObserver unregisterHook, p_2 continuation) {
        this.unregisterHook = unregisterHook;
        this.continuation = continuation;
    }

    /**
     * Removes itself before resuming, so a later availability event cannot resume the same
     * continuation a second time. unregisterHook must be a NetworkMonitor or the cast fails.
     */
    @Override
    public final void onNetworkAvailable() {
        ((NetworkMonitor) this.unregisterHook).removeListener(this);
        int ignored = vd.k_2.d;
        q_2 unit = q_2.a;
        this.continuation.resumeWith(unit);
    }

    @Override
    public final void onNetworkLost() {
        ConnectivityObserver$OnNetworkAvailableListener$DefaultImpls.onNetworkLost(this);
    }
}
