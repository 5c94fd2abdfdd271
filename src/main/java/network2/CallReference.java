/*
 * Holds a RealCall weakly, so the call can still be collected, together with a key tied to it.
 */
package network2;

import java.lang.ref.WeakReference;

import okhttp3.internal.connection.RealCall;

public final class CallReference extends WeakReference<RealCall> {
    public final Object key;

    public CallReference(RealCall referent, Object key) {
        super(referent);
        Nd.s.f(referent, "referent");
        this.key = key;
    }
}
