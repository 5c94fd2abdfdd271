package app.adprovider;

/**
 * A provider's step posted to the main thread: kind 0 after reset, 1 cleanup (onDestroy), 2
 * refresh, 3 start (onShow).
 */
public final class ProviderRunnable implements Runnable {
    public final AdProvider provider;
    public final int kind;

    public ProviderRunnable(AdProvider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // No file shows what runs after a provider's reset.
                return;
            case 1:
                // No file shows what a provider's cleanup does.
                return;
            case 2:
                // No file shows what a provider's refresh does.
                return;
            default:
                // No file shows what a provider's start does.
                return;
        }
    }
}
