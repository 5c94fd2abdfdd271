package ad.display;

import ad.events.AdEventJsonBuilder;

import ads.verify.TaskExecutorService;

import app.adprovider.AdAdapter;
import app.ads.loader.AppServices;
import app.rtb.ContainerRequest;

import com.ixtenix.inventory.api.core.AdUnits;

import displaystrategy.AdDisplayStrategyFactory;

/**
 * Base of the ad displays that show one slot's ads: it keeps what a display is built with and the
 * container request its shows answer to.
 */
public abstract class AdDisplayBase {
    public final AdDisplayStrategyFactory strategyFactory;
    public final AdStorageManager storageManager;
    public final TaskExecutorService taskExecutor;
    public final AppServices storageContainer;
    public final AdEventJsonBuilder eventJsonBuilder;
    /**
     * The request whose ads this display shows; null until one is attached and again after HIDE.
     */
    public ContainerRequest containerRequest;

    public AdDisplayBase(AdDisplayStrategyFactory strategyFactory, AdStorageManager storageManager, TaskExecutorService taskExecutor, AppServices storageContainer, AdEventJsonBuilder eventJsonBuilder) {
        this.strategyFactory = strategyFactory;
        this.storageManager = storageManager;
        this.taskExecutor = taskExecutor;
        this.storageContainer = storageContainer;
        this.eventJsonBuilder = eventJsonBuilder;
    }

    /**
     * Hook for an ad of this display's unit that has loaded; the ad container adds its refresh.
     */
    public void onAdLoaded(AdAdapter adAdapter, boolean z) {
        // No file shows what the base does when an ad has loaded.
    }

    /**
     * Hook for an ad of this display's unit that failed to load.
     */
    public void onAdFailed(AdAdapter adAdapter) {
        // No file shows what the base does when an ad has failed.
    }

    /**
     * Hook for an ad of this display's unit that has been shown.
     */
    public void onAdShown(AdAdapter adAdapter, String str) {
        // No file shows what the base does when an ad has been shown.
    }

    public abstract AdUnits getAdUnits();

    public abstract AdStorageManager getStorageManager();

    public abstract void onPaused();

    public abstract void onResumed();
}
