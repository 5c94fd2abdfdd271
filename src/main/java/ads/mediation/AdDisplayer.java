package ads.mediation;

import ads.verify.TaskExecutorService;
import android.app.Activity;
import app.adcache.AdStorageController;
import app.adprovider.AdAdapterRegistry;
import app.ads.loader.AppServices;
import callbacks.AdCallback;
import com.ixtenix.inventory.api.core.AdUnits;
import display.state.AtomicFlag;
import lifecycle.AppLifecycleHolder;

import java.beans.PropertyChangeSupport;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The controller of one ad unit: the ad factories build one for each unit from the adapter and
 * selector registries, the unit's storage, the task executor, the app services, the running flag,
 * the change support and the app lifecycle, and the unit holders hand it on as their displayer.
 * The showers set displayBlocked when the unit's ad type is stopped. The loaders and showers call
 * prepare, display and load as written below; how it prepares, shows and loads an ad no file shows.
 */
public class AdDisplayer {
    public final AdAdapterRegistry adAdapterRegistry;
    public final AdSelectorRegistry adSelectorRegistry;
    public final AdStorageController adStorageController;
    public final TaskExecutorService taskExecutorService;
    public final AppServices appServices;
    public final AtomicFlag componentRunningController;
    public final PropertyChangeSupport propertyChangeSupport;
    public final AdUnits adUnit;
    public final AppLifecycleHolder lifecycleObserver;
    public boolean displayBlocked;

    public AdDisplayer(AdAdapterRegistry adAdapterRegistry, AdSelectorRegistry adSelectorRegistry, AdStorageController adStorageController, TaskExecutorService taskExecutorService, AppServices appServices, AtomicFlag componentRunningController, PropertyChangeSupport propertyChangeSupport, AdUnits adUnit, AppLifecycleHolder lifecycleObserver) {
        this.adAdapterRegistry = adAdapterRegistry;
        this.adSelectorRegistry = adSelectorRegistry;
        this.adStorageController = adStorageController;
        this.taskExecutorService = taskExecutorService;
        this.appServices = appServices;
        this.componentRunningController = componentRunningController;
        this.propertyChangeSupport = propertyChangeSupport;
        this.adUnit = adUnit;
        this.lifecycleObserver = lifecycleObserver;
    }

    /** Called by the showers before the stop check; no file shows what it prepares. */
    public void prepare(Activity activity) {
    }

    /** Shows the unit's ad for the showers; no file shows how it is shown. */
    public void display(Activity activity, AdCallback callback) {
    }

    /** Loads the banner unit's ad for the banner loaders; no file shows how it is loaded. */
    public void load(Activity activity, AdCallback callback) {
    }

    /**
     * Shows the unit's ad as a suspend step (the completion is its continuation); the interstitial
     * adapter overrides it. No file shows what the base shows.
     */
    public Object show(Activity activity, AdCallback callback, Continuation completion) {
        return Unit.INSTANCE;
    }

    /**
     * The shared display flow that the interstitial adapter's show goes through: runs the show
     * step, a suspend function without arguments, and returns what it returns (the suspension
     * marker while it waits). What the flow does around the step no file shows.
     */
    public static Object showInternal(AdDisplayer displayer, Activity activity, Function1 step, Continuation completion) {
        return step.invoke(completion);
    }

    /** The interstitial adapter's show step (ShowAdCoroutine); no file shows what it does. */
    public static void display(AdDisplayer displayer, AdUnits adUnits, Activity activity, AdCallback callback) {
    }
}
