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
 * Builds the ad-unit controller (AdDisplayer) for DEFAULT_DREAM_BUBBLE. Its dependency list
 * matches the banner and news providers.
 */
public final class DreamBubbleProvider implements ScopedProvider {
    public final javax.inject.Provider adAdapterRegistryProvider;

    public final javax.inject.Provider adSelectorRegistryProvider;

    public final javax.inject.Provider adStorageControllerProvider;

    public final javax.inject.Provider taskExecutorServiceProvider;

    public final javax.inject.Provider appServicesProvider;

    /**
     * This field holds a ready object rather than a provider; its get() hands it back on each
     * call.
     */
    public final InstanceFactory propertyChangeSupportProvider;

    public final javax.inject.Provider lifecycleObserverProvider;

    public DreamBubbleProvider(final javax.inject.Provider adAdapterRegistryProvider2, final javax.inject.Provider adSelectorRegistryProvider2, final javax.inject.Provider adStorageControllerProvider2, final javax.inject.Provider taskExecutorServiceProvider2, final javax.inject.Provider appServicesProvider2, final InstanceFactory propertyChangeSupportProvider2, final javax.inject.Provider lifecycleObserverProvider2) {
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
        // The running flag is taken from a shared static factory, so this constructor cannot
        // supply a different one.
        AtomicFlag componentRunningController = (AtomicFlag) SharedFactories.atomicFlagFactory.get();
        PropertyChangeSupport propertyChangeSupport = (PropertyChangeSupport) this.propertyChangeSupportProvider.get();
        AppLifecycleHolder lifecycleObserver = (AppLifecycleHolder) this.lifecycleObserverProvider.get();
        // Every provider is called before these checks. A null from any of them surfaces only
        // here, under its parameter name.
        Intrinsics.checkNotNullParameter(adAdapterRegistry, "adAdapterRegistry");
        Intrinsics.checkNotNullParameter(adSelectorRegistry, "adSelectorRegistry");
        Intrinsics.checkNotNullParameter(adStorageController, "adStorageController");
        Intrinsics.checkNotNullParameter(taskExecutorService, "taskExecutorService");
        Intrinsics.checkNotNullParameter(appServices, "appServices");
        Intrinsics.checkNotNullParameter(componentRunningController, "componentRunningController");
        Intrinsics.checkNotNullParameter(propertyChangeSupport, "propertyChangeSupport");
        Intrinsics.checkNotNullParameter(lifecycleObserver, "lifecycleObserver");
        AdUnits units = AdUnits.DEFAULT_DREAM_BUBBLE;
        Intrinsics.checkNotNullParameter(units, "adUnit");
        // Each call returns a new controller. The ad unit precedes the lifecycle holder in the
        // argument list, unlike the field order.
        return new AdDisplayer(adAdapterRegistry, adSelectorRegistry, adStorageController, taskExecutorService, appServices, componentRunningController, propertyChangeSupport, units, lifecycleObserver);
    }
}
