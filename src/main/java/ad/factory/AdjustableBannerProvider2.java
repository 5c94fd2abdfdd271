/*
 * Each get() call takes one value from every injected provider and a running flag from a static
 * shared factory. It then null-checks all nine inputs, the ADJUSTABLE_BANNER constant included,
 * and builds a new AdDisplayer. Every value is fetched before the first check runs, so every
 * provider is called even when an earlier one returned null.
 */
package ad.factory;

import app.adprovider.AdAdapterRegistry;
import ads.mediation.AdDisplayer;
import ads.mediation.AdSelectorRegistry;
import app.adcache.AdStorageController;
import app.ads.loader.AppServices;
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
 * Builds the ad-unit controller (AdDisplayer) for ADJUSTABLE_BANNER. The default banner provider
 * builds the same class and differs only in the unit passed.
 */
public final class AdjustableBannerProvider2 implements ScopedProvider {
    /**
     * Called once per get(); the result is cast to AdAdapterRegistry, so a binding of another type
     * fails with ClassCastException inside get(), not at construction.
     */
    public final javax.inject.Provider adAdapterRegistryProvider;

    /**
     * Its value is cast to AdSelectorRegistry and becomes the second AdDisplayer argument.
     */
    public final javax.inject.Provider adSelectorRegistryProvider;

    public final javax.inject.Provider adStorageControllerProvider;

    public final javax.inject.Provider taskExecutorServiceProvider;

    /**
     * Must yield an AppServices; it is the fifth value fetched and the fifth argument passed.
     */
    public final javax.inject.Provider appServicesProvider;

    /**
     * Holds a ready object rather than a provider; get() hands it back.
     */
    public final InstanceFactory propertyChangeSupportProvider;

    /**
     * Supplies the AppLifecycleHolder, which goes last to AdDisplayer, after the unit.
     */
    public final javax.inject.Provider lifecycleObserverProvider;

    /**
     * Only stores the seven providers and calls none of them. Callers must keep this order, with
     * the InstanceFactory sixth and the lifecycle provider seventh.
     */
    public AdjustableBannerProvider2(final javax.inject.Provider adAdapterRegistryProvider2, final javax.inject.Provider adSelectorRegistryProvider2, final javax.inject.Provider adStorageControllerProvider2, final javax.inject.Provider taskExecutorServiceProvider2, final javax.inject.Provider appServicesProvider2, final InstanceFactory propertyChangeSupportProvider2, final javax.inject.Provider lifecycleObserverProvider2) {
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
        AdAdapterRegistry adAdapterRegistry = (AdAdapterRegistry) this.adAdapterRegistryProvider.get();
        AdSelectorRegistry adSelectorRegistry = (AdSelectorRegistry) this.adSelectorRegistryProvider.get();
        AdStorageController adStorageController = (AdStorageController) this.adStorageControllerProvider.get();
        TaskExecutorService taskExecutorService = (TaskExecutorService) this.taskExecutorServiceProvider.get();
        AppServices appServices = (AppServices) this.appServicesProvider.get();
        // The flag is the one dependency not taken through the constructor, so it cannot be
        // swapped per instance; every instance reads the same static factory.
        AtomicFlag componentRunningController = (AtomicFlag) SharedFactories.atomicFlagFactory.get();
        PropertyChangeSupport propertyChangeSupport = (PropertyChangeSupport) this.propertyChangeSupportProvider.get();
        AppLifecycleHolder lifecycleObserver = (AppLifecycleHolder) this.lifecycleObserverProvider.get();
        // Each check throws with the given name if its value is null. Checks run in fetch order,
        // so the first null in that order is the one reported.
        Intrinsics.checkNotNullParameter(adAdapterRegistry, "adAdapterRegistry");
        Intrinsics.checkNotNullParameter(adSelectorRegistry, "adSelectorRegistry");
        Intrinsics.checkNotNullParameter(adStorageController, "adStorageController");
        Intrinsics.checkNotNullParameter(taskExecutorService, "taskExecutorService");
        Intrinsics.checkNotNullParameter(appServices, "appServices");
        Intrinsics.checkNotNullParameter(componentRunningController, "componentRunningController");
        Intrinsics.checkNotNullParameter(propertyChangeSupport, "propertyChangeSupport");
        Intrinsics.checkNotNullParameter(lifecycleObserver, "lifecycleObserver");
        AdUnits units = AdUnits.ADJUSTABLE_BANNER;
        // An enum constant is never null, so this check always passes.
        Intrinsics.checkNotNullParameter(units, "adUnit");
        // The unit goes in eighth, before the lifecycle holder, although it was resolved after it.
        // Keep this order when changing the call; a new AdDisplayer is built on each call and
        // nothing here keeps a reference to it.
        return new AdDisplayer(adAdapterRegistry, adSelectorRegistry, adStorageController, taskExecutorService, appServices, componentRunningController, propertyChangeSupport, units, lifecycleObserver);
    }
}
