package rewarded;

import ads.mediation.AdDisplayer;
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
 * rewarded holder hands it on as its ad. It is one of those unit controllers (the rewarded loader
 * prepares and displays it, and sets displayBlocked, as the showers do on AdDisplayer), and keeps
 * the load state that the load listener reads, which launches its loads in its services' scope.
 */
public final class RewardedAd extends AdDisplayer {
    /**
     * The load state and the state a load request moves it to (AdUnitsListener copies one into the
     * other); no file shows their values.
     */
    public Object state;
    public Object pendingState;

    public RewardedAd(AdAdapterRegistry adAdapterRegistry, AdSelectorRegistry adSelectorRegistry, AdStorageController adStorageController, AdStorageController adDisplayStorageController, TaskExecutorService taskExecutorService, AppServices appServices, AtomicFlag componentRunningController, PropertyChangeSupport propertyChangeSupport, AdUnits adUnit, AppLifecycleHolder lifecycleObserver) {
        super(adAdapterRegistry, adSelectorRegistry, adStorageController, taskExecutorService, appServices, componentRunningController, propertyChangeSupport, adUnit, lifecycleObserver);
    }
}
