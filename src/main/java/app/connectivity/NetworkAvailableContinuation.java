/*
 * Suspends a caller until the network is available: as a listener, it resumes the continuation
 * with Unit on an availability notice.
 */
package app.connectivity;

import kotlinx.coroutines.CancellableContinuation;

import kotlin.Unit;

public final class NetworkAvailableContinuation implements ConnectivityCallback {

    public final CancellableContinuation continuation;

    /**
     * Typed as ConnectivityObserver but cast to NetworkMonitor on use, so any other implementation
     * fails with ClassCastException.
     */
    public final ConnectivityObserver unregisterHook;

    public NetworkAvailableContinuation(ConnectivityObserver unregisterHook, CancellableContinuation continuation) {
        this.unregisterHook = unregisterHook;
        this.continuation = continuation;
    }

    @Override
    public final void onNetworkAvailable() {
        ((NetworkMonitor) this.unregisterHook).removeListener(this);
        Object ignored = vd.k_2.d;
        Unit unit = Unit.INSTANCE;
        this.continuation.resumeWith(unit);
    }

    @Override
    public final void onNetworkLost() {
        // A loss leaves the continuation suspended, since the default body is empty.
        ConnectivityCallback.super.onNetworkLost();
    }
}
