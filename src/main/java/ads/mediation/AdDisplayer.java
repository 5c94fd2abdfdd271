package ads.mediation;

import adconfig.AdUnit;
import ads.AdLoader;
import ads.AdRunnable;
import ads.config.PersistenceServiceImpl;
import ads.verify.AdLoadStatus;
import ads.verify.AsyncTaskQueue;
import ads.verify.TaskExecutorService;
import android.app.Activity;
import app.adcache.AdStorageController;
import app.adcache.AdUnitQueue;
import app.adprovider.AdAdapter;
import app.adprovider.AdAdapterRegistry;
import app.adprovider.AdapterRegistry;
import app.ads.loader.AppServices;
import callbacks.AdCallback;
import app.processor.AdProcessor;
import app.processor.AdapterProcessor;
import com.ixtenix.inventory.api.core.AdUnits;
import com.ixtenix.inventory.navidad.o7.config.AdAdapterConfig;
import com.ixtenix.inventory.navidad.o7.config.InventoryConfig;
import com.ixtenix.inventory.navidad.o7.config.SelectorConfig;
import display.state.AtomicFlag;
import lifecycle.AppLifecycleHolder;

import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The controller of one ad unit: the ad factories build one for each unit from the adapter and
 * selector registries, the unit's storage, the task executor, the app services, the running flag,
 * the change support and the app lifecycle, and the unit holders hand it on as their displayer.
 * The showers set displayBlocked when the unit's ad type is stopped. A load runs the unit's
 * selectors from the stored ads config: each selector's adapters, built by the adapter registry,
 * go in turn (the higher priority first) until one fills the unit's storage.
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

    /** Called by the showers before the stop check: loads an ad when the unit's storage holds none. */
    public void prepare(Activity activity) {
        if (((AdUnitQueue) this.adStorageController).countReady() == 0) {
            load(activity, null);
        }
    }

    /**
     * The showers' step once the unit is prepared: the callback hears (on the main thread) that
     * the unit's ad may be shown, at once when its storage holds one, else at the end of its load.
     */
    public void display(Activity activity, AdCallback callback) {
        if (((AdUnitQueue) this.adStorageController).countReady() > 0) {
            ((AsyncTaskQueue) this.taskExecutorService).postOnMain(new AdRunnable(new AdLoader(this.adUnit, System.currentTimeMillis(), callback, new AtomicBoolean()), 1));
        } else {
            load(activity, callback);
        }
    }

    /** The loads asked for while the unit's run went on; they hear the end of that run. */
    private final List<AdLoader> waiting = new ArrayList<>();

    /**
     * Loads the unit's ad off the main thread; the callback hears the request and, on the main
     * thread, the end of the run. A load while the unit's run goes on hears the end of that run.
     */
    public void load(Activity activity, AdCallback callback) {
        AdLoader loader = new AdLoader(this.adUnit, System.currentTimeMillis(), callback, new AtomicBoolean());
        loader.load(this.taskExecutorService);
        synchronized (this.waiting) {
            if (!this.componentRunningController.flag.compareAndSet(false, true)) {
                if (callback != null) {
                    this.waiting.add(loader);
                }
                return;
            }
        }
        this.taskExecutorService.post(() -> {
            try {
                select(activity, loader);
            } finally {
                List<AdLoader> ended = new ArrayList<>();
                synchronized (this.waiting) {
                    this.componentRunningController.flag.set(false);
                    ended.addAll(this.waiting);
                    this.waiting.clear();
                }
                if (callback != null) {
                    ended.add(loader);
                }
                for (AdLoader each : ended) {
                    ((AsyncTaskQueue) this.taskExecutorService).postOnMain(new AdRunnable(each, 1));
                }
            }
        });
    }

    /** Runs the unit's selectors in the config's order until one fills; returns whether one did. */
    public boolean select(Activity activity, AdLoader loader) {
        InventoryConfig config = ((PersistenceServiceImpl) this.appServices.persistenceService).getConfig();
        AdUnit unit = config != null ? config.findAdUnit(this.adUnit) : null;
        if (unit == null || unit.selectors == null) {
            return false;
        }
        AdapterRegistry adapters = (AdapterRegistry) this.adAdapterRegistry;
        SelectorRegistry selectors = (SelectorRegistry) this.adSelectorRegistry;
        for (Map.Entry<String, SelectorConfig> entry : unit.selectors.entrySet()) {
            List<AdAdapterConfig> configs = new ArrayList<>(entry.getValue().adapters());
            // A higher priority runs first; the sort is stable, so equal ones keep the config's order.
            configs.sort(Comparator.comparingInt((AdAdapterConfig c) -> priority(c, selectors)).reversed());
            ArrayList<AdProcessor> processors = new ArrayList<>();
            for (AdAdapterConfig adapterConfig : configs) {
                AdAdapter adapter = adapters.createAdapter(this.adUnit.getType(), this.taskExecutorService, adapterConfig, selectors.defaults);
                // A network with no registered proxy gives no adapter and is left out.
                if (adapter != null) {
                    processors.add(new AdapterProcessor(this.adUnit, adapter, priority(adapterConfig, selectors)));
                }
            }
            AbstractAdSelector selector = selectors.createSelector(entry.getKey(), this.adStorageController);
            if (selector.selectAd(activity, null, null, null, processors, this.adStorageController, this.appServices, loader) == AdLoadStatus.FINISHED_FILL) {
                return true;
            }
        }
        return false;
    }

    private static int priority(AdAdapterConfig config, SelectorRegistry selectors) {
        Integer priority = config.getPriority();
        return priority != null ? priority : selectors.defaults.getPriority();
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
