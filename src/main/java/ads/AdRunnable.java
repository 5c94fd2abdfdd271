/*
 * Runnable that passes an AdLoader's ad units to its callback. Mode 0 reports onLoadRequested, and
 * every other mode reports onLoadCompleted.
 */
package ads;

public final class AdRunnable implements Runnable {
    public final int mode;
    public final AdLoader loader;

    public AdRunnable(AdLoader loader, int i) {
        this.mode = i;
        this.loader = loader;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                loader.callback.onLoadRequested(loader.adUnits);
                return;
            default:
                loader.callback.onLoadCompleted(loader.adUnits);
                return;
        }
    }
}
