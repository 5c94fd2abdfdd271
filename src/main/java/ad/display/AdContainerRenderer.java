/*
 * AdStorageManager over a storage controller; AdContainer calls its loadAd with queue entries.
 */
package ad.display;

import app.adcache.AdStorageController;

public final class AdContainerRenderer extends AdStorageManager {
    public AdContainerRenderer(AdStorageController adStorageController) {
        super(adStorageController);
    }
}
