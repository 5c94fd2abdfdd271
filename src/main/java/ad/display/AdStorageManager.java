package ad.display;

import app.adcache.AdStorageController;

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

    /**
     * Given the entry (an app.adcache.AdUnitEntry) a container shows next, its state set, or null
     * when the queue is empty. No file shows what the slot does with it.
     */
    public void loadAd(Object entry) {
    }
}
