package network2;

public final class CancelOnTimeout extends okio.AsyncTimeout {
    public final NetworkCall call;

    public CancelOnTimeout(NetworkCall call) {
        this.call = call;
    }

    /**
     * Cancels the wrapped call whenever j() fires.
     */
    @Override
    public final void j() {
        call.cancel();
    }
}
