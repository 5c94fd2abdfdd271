package rewarded;

import ads.mediation.AdSelectorRegistry;
import ads.verify.TaskExecutorService;
import app.adcache.AdStorageController;
import app.adprovider.AdAdapterRegistry;
import app.ads.loader.AppServices;
import com.ixtenix.inventory.api.core.AdUnits;
import display.state.AtomicFlag;
import lifecycle.AppLifecycleHolder;

import java.beans.PropertyChangeSupport;

/**
 * The controller of the rewarded unit: RewardedAdSupplier builds it from the same inputs as the
 * other units' AdDisplayer plus a second storage controller for the ads on display, and the
 * rewarded holder hands it on as its ad. It keeps its services and the load state that the load
 * listener reads; how it prepares, shows and loads an ad no file shows, so those are not written.
 */
public final class RewardedAd {
    /** Set by the rewarded loader when rewarded ads are stopped, as the showers do on AdDisplayer. */
    public boolean displayBlocked;

    /** The services it is built with; the load listener launches its loads in their scope. */
    public final AppServices appServices;

    /**
     * The load state and the state a load request moves it to (AdUnitsListener copies one into the
     * other); no file shows their values.
     */
    public Object state;
    public Object pendingState;

    public RewardedAd(AdAdapterRegistry adAdapterRegistry, AdSelectorRegistry adSelectorRegistry, AdStorageController adStorageController, AdStorageController adDisplayStorageController, TaskExecutorService taskExecutorService, AppServices appServices, AtomicFlag componentRunningController, PropertyChangeSupport propertyChangeSupport, AdUnits adUnit, AppLifecycleHolder lifecycleObserver) {
        this.appServices = appServices;
    }
}
