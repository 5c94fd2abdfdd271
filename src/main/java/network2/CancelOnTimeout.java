package network2;

import okhttp3.internal.connection.RealCall;

public final class CancelOnTimeout extends okio.AsyncTimeout {
    public final RealCall call;

    public CancelOnTimeout(RealCall call) {
        this.call = call;
    }

    /**
     * Cancels the wrapped call whenever the timeout fires.
     */
    @Override
    public final void timedOut() {
        call.cancel();
    }
}
