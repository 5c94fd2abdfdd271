package app.adprovider;

/**
 * A provider's state change posted to the main thread; kind 0 is notifyClosed's, with the ready
 * value and the force flag it was given.
 */
public final class AdStateRunnable implements Runnable {
    public final AdProvider provider;
    public final int kind;
    public final Boolean ready;
    public final boolean force;

    public AdStateRunnable(AdProvider provider, int kind, Boolean ready, boolean force) {
        this.provider = provider;
        this.kind = kind;
        this.ready = ready;
        this.force = force;
    }

    @Override
    public final void run() {
        // No file shows what state a closed ad moves its provider to.
    }
}
