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
 * Builds the ad-unit controller (AdDisplayer) for DEFAULT_AUTO_NEWS from the same seven
 * dependencies the banner providers use.
 */
public final class AutoNewsProvider implements ScopedProvider {
    public final javax.inject.Provider adAdapterRegistryProvider;

    public final javax.inject.Provider adSelectorRegistryProvider;

    public final javax.inject.Provider adStorageControllerProvider;

    public final javax.inject.Provider taskExecutorServiceProvider;

    public final javax.inject.Provider appServicesProvider;

    /**
     * Unlike the other fields, this holds a ready object, which its get() hands back.
     */
    public final InstanceFactory propertyChangeSupportProvider;

    public final javax.inject.Provider lifecycleObserverProvider;

    public AutoNewsProvider(final javax.inject.Provider adAdapterRegistryProvider2, final javax.inject.Provider adSelectorRegistryProvider2, final javax.inject.Provider adStorageControllerProvider2, final javax.inject.Provider taskExecutorServiceProvider2, final javax.inject.Provider appServicesProvider2, final InstanceFactory propertyChangeSupportProvider2, final javax.inject.Provider lifecycleObserverProvider2) {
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
        // The running flag is taken from a shared static factory, not from a constructor argument.
        AtomicFlag componentRunningController = (AtomicFlag) SharedFactories.atomicFlagFactory.get();
        PropertyChangeSupport propertyChangeSupport = (PropertyChangeSupport) this.propertyChangeSupportProvider.get();
        AppLifecycleHolder lifecycleObserver = (AppLifecycleHolder) this.lifecycleObserverProvider.get();
        // Checks start only after every dependency is resolved. The first null, in the order
        // below, is reported by its name.
        Intrinsics.checkNotNullParameter(adAdapterRegistry, "adAdapterRegistry");
        Intrinsics.checkNotNullParameter(adSelectorRegistry, "adSelectorRegistry");
        Intrinsics.checkNotNullParameter(adStorageController, "adStorageController");
        Intrinsics.checkNotNullParameter(taskExecutorService, "taskExecutorService");
        Intrinsics.checkNotNullParameter(appServices, "appServices");
        Intrinsics.checkNotNullParameter(componentRunningController, "componentRunningController");
        Intrinsics.checkNotNullParameter(propertyChangeSupport, "propertyChangeSupport");
        Intrinsics.checkNotNullParameter(lifecycleObserver, "lifecycleObserver");
        AdUnits units = AdUnits.DEFAULT_AUTO_NEWS;
        Intrinsics.checkNotNullParameter(units, "adUnit");
        // Each call returns a new controller. The lifecycle holder is the last argument and
        // follows the ad unit.
        return new AdDisplayer(adAdapterRegistry, adSelectorRegistry, adStorageController, taskExecutorService, appServices, componentRunningController, propertyChangeSupport, units, lifecycleObserver);
    }
}
