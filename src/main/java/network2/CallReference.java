package network2;

import java.lang.ref.WeakReference;

/**
 * Holds the call weakly so it can be collected; key stays strongly reachable.
 */
public final class CallReference extends WeakReference<NetworkCall> {
    public final Object key;

    public CallReference(NetworkCall referent, Object key) {
        super(referent);
        Nd.s.f(referent, "referent");
        this.key = key;
    }
}
