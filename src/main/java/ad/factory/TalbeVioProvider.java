/*
 * Every get() call fetches the seven provider-backed values and the shared running flag, checks
 * each for null, and returns a new AdDisplayer tagged DEFAULT_MANUAL_NEWS. The unit is checked
 * under the name adUnit even though it is a constant. Nothing is cached between calls.
 */
package ad.factory;

import app.adprovider.AdAdapterRegistry;
import ads.mediation.AdSelectorRegistry;
import app.adcache.AdStorageController;
import app.ads.loader.AppServices;
import ads.mediation.AdDisplayer;
import dagger.internal.InstanceFactory;
import app.di.ScopedProvider;
import ads.verify.TaskExecutorService;
import display.state.AtomicFlag;
import display.state.SharedFactories;
import lifecycle.AppLifecycleHolder;
import kotlin.jvm.internal.Intrinsics;
import com.ixtenix.inventory.api.core.AdUnits;

import java.beans.PropertyChangeSupport;

/**
 * Builds the ad-unit controller (AdDisplayer) for DEFAULT_MANUAL_NEWS from the same seven
 * dependencies as the auto news provider.
 */
public final class TalbeVioProvider implements ScopedProvider {
    /**
     * Called once per get(); the value is cast to AdAdapterRegistry and is the first AdDisplayer
     * argument.
     */
    public final javax.inject.Provider adAdapterRegistryProvider;

    /**
     * Must yield an AdSelectorRegistry; a wrong type fails the cast with ClassCastException during
     * get().
     */
    public final javax.inject.Provider adSelectorRegistryProvider;

    public final javax.inject.Provider adStorageControllerProvider;

    /**
     * Supplies the TaskExecutorService passed fourth.
     */
    public final javax.inject.Provider taskExecutorServiceProvider;

    public final javax.inject.Provider appServicesProvider;

    /**
     * Holds a ready object rather than a provider; its get() hands it back on every call.
     */
    public final InstanceFactory propertyChangeSupportProvider;

    /**
     * Its AppLifecycleHolder is the final AdDisplayer argument, placed after the unit.
     */
    public final javax.inject.Provider lifecycleObserverProvider;

    /**
     * Only stores the providers; none is called until get(). The InstanceFactory must be passed
     * sixth.
     */
    public TalbeVioProvider(final javax.inject.Provider adAdapterRegistryProvider2, final javax.inject.Provider adSelectorRegistryProvider2, final javax.inject.Provider adStorageControllerProvider2, final javax.inject.Provider taskExecutorServiceProvider2, final javax.inject.Provider appServicesProvider2, final InstanceFactory propertyChangeSupportProvider2, final javax.inject.Provider lifecycleObserverProvider2) {
        this.adAdapterRegistryProvider = adAdapterRegistryProvider2;
        this.adSelectorRegistryProvider = adSelectorRegistryProvider2;
        this.adStorageControllerProvider = adStorageControllerProvider2;
        this.taskExecutorServiceProvider = taskExecutorServiceProvider2;
        this.appServicesProvider = appServicesProvider2;
        this.propertyChangeSupportProvider = propertyChangeSupportProvider2;
        this.lifecycleObserverProvider = lifecycleObserverProvider2;
    }

    @Override
    public Object get() {
        final AdAdapterRegistry adAdapterRegistry = (AdAdapterRegistry) this.adAdapterRegistryProvider.get();
        final AdSelectorRegistry adSelectorRegistry = (AdSelectorRegistry) this.adSelectorRegistryProvider.get();
        final AdStorageController adStorageController = (AdStorageController) this.adStorageControllerProvider.get();
        final TaskExecutorService taskExecutorService = (TaskExecutorService) this.taskExecutorServiceProvider.get();
        final AppServices appServices = (AppServices) this.appServicesProvider.get();
        // The running flag comes from the static SharedFactories.atomicFlagFactory, not from a
        // field, so tests or callers cannot substitute it through this constructor.
        final AtomicFlag componentRunningController = (AtomicFlag) SharedFactories.atomicFlagFactory.get();
        final PropertyChangeSupport propertyChangeSupport = (PropertyChangeSupport) this.propertyChangeSupportProvider.get();
        final AppLifecycleHolder lifecycleObserver = (AppLifecycleHolder) this.lifecycleObserverProvider.get();
        // Checks run in fetch order, and each one throws with its given name on null, so only the
        // first null input is reported.
        final String s = "adAdapterRegistry";
        Intrinsics.checkNotNullParameter(adAdapterRegistry, s);
        final String s2 = "adSelectorRegistry";
        Intrinsics.checkNotNullParameter(adSelectorRegistry, s2);
        final String s3 = "adStorageController";
        Intrinsics.checkNotNullParameter(adStorageController, s3);
        final String s4 = "taskExecutorService";
        Intrinsics.checkNotNullParameter(taskExecutorService, s4);
        final String s5 = "appServices";
        Intrinsics.checkNotNullParameter(appServices, s5);
        final String s6 = "componentRunningController";
        Intrinsics.checkNotNullParameter(componentRunningController, s6);
        final String s7 = "propertyChangeSupport";
        Intrinsics.checkNotNullParameter(propertyChangeSupport, s7);
        final String s8 = "lifecycleObserver";
        Intrinsics.checkNotNullParameter(lifecycleObserver, s8);
        AdUnits units = AdUnits.DEFAULT_MANUAL_NEWS;
        // A constant enum value is never null, so this check always passes.
        Intrinsics.checkNotNullParameter(units, "adUnit");
        // The unit is the eighth argument, before the lifecycle holder, though it is resolved
        // after it; keep that order when editing the call.
        return new AdDisplayer(adAdapterRegistry, adSelectorRegistry, adStorageController, taskExecutorService, appServices, componentRunningController, propertyChangeSupport, units, lifecycleObserver);
    }
}
