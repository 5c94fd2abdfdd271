package ad.display;

import app.adcache.AdStorageController;
import app.adcache.AdUnitEntry;

/**
 * Works on the ad unit results of one slot (the factories name it the adUnitResultProcessor) over
 * the shared storage controller. The display providers build one around the controller for each
 * container or frame renderer; AdContainerRenderer is the containers' kind.
 */
public class AdStorageManager {
    public final AdStorageController storageController;

    public AdStorageManager(AdStorageController adStorageController) {
        this.storageController = adStorageController;
    }

    /** The entry the slot shows now, or null while its queue is empty. */
    public AdUnitEntry shownEntry;

    /** Loads an ad for the slot (the ad SDK sets the unit's load when it starts the slot). */
    public Runnable loader;

    /**
     * Given the entry (an app.adcache.AdUnitEntry) a container shows next, its state set, or null
     * when the queue is empty; the slot keeps it as the one it shows, and an empty one loads.
     */
    public void loadAd(Object entry) {
        this.shownEntry = (AdUnitEntry) entry;
        if (entry == null && this.loader != null) {
            this.loader.run();
        }
    }
}
