/*
 * A display strategy of the BEST_RANK kind over the storage controller given to CanvasSurfaceBase;
 * each createSpec call returns a new PlacementSpec. AdContainer sets retryDelayMs to its
 * INITIAL_DELAY and reads both fields to time retries.
 */
package ad.display;

import app.news.CanvasSurfaceBase;
import app.adcache.AdStorageController;

import com.ixtenix.inventory.navidad.core.display.AdDisplayStrategies;

import placement.PlacementSpec;

import displaystrategy.AdDisplayStrategy;

public final class AdBestRankDisplay extends CanvasSurfaceBase implements AdDisplayStrategy {
    public long retryDelayMs;
    public long maxRetryFactor;

    public AdBestRankDisplay(AdStorageController adStorageController) {
        super(adStorageController);
    }

    @Override
    public final PlacementSpec createSpec() {
        return new PlacementSpec();
    }

    @Override
    public final AdDisplayStrategies getName() {
        return AdDisplayStrategies.BEST_RANK;
    }
}
