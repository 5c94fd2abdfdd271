/*
 * Each get() resolves the seven provider-backed values and the shared running flag, null-checks
 * them in fetch order and builds a new AdDisplayer bound to DEFAULT_NATIVE. The unit is passed as
 * a constant with no check of its own. No value is kept between calls.
 */
package ad.factory;

import app.adprovider.AdAdapterRegistry;
import ads.mediation.AdSelectorRegistry;
import ads.mediation.AdDisplayer;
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
 * Builds a generic AdDisplayer for DEFAULT_NATIVE. The interstitial provider builds the same
 * class for another unit.
 */
public final class NativeAdProvider2 implements ScopedProvider {
    /**
     * Called once per get(); a value that is not an AdAdapterRegistry fails the cast there with
     * ClassCastException.
     */
    public final javax.inject.Provider adAdapterRegistryProvider;

    public final javax.inject.Provider adSelectorRegistryProvider;

    public final javax.inject.Provider adStorageControllerProvider;

    /**
     * Must yield a TaskExecutorService; it is the fourth AdDisplayer argument.
     */
    public final javax.inject.Provider taskExecutorServiceProvider;

    public final javax.inject.Provider appServicesProvider;

    /**
     * A Dagger InstanceFactory returns the instance it holds on every get(), so all displayers
     * from this provider receive the same PropertyChangeSupport.
     */
    public final InstanceFactory propertyChangeSupportProvider;

    /**
     * Supplies the AppLifecycleHolder that is passed last.
     */
    public final javax.inject.Provider lifecycleObserverProvider;

    /**
     * Only stores its arguments. Their order matters: the InstanceFactory is sixth, between app
     * services and the lifecycle provider.
     */
    public NativeAdProvider2(final javax.inject.Provider adAdapterRegistryProvider2, final javax.inject.Provider adSelectorRegistryProvider2, final javax.inject.Provider adStorageControllerProvider2, final javax.inject.Provider taskExecutorServiceProvider2, final javax.inject.Provider appServicesProvider2, final InstanceFactory propertyChangeSupportProvider2, final javax.inject.Provider lifecycleObserverProvider2) {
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
        // Not injected: the flag comes from the static SharedFactories.atomicFlagFactory, so it
        // cannot be replaced through the constructor.
        final AtomicFlag componentRunningController = (AtomicFlag) SharedFactories.atomicFlagFactory.get();
        final PropertyChangeSupport propertyChangeSupport = (PropertyChangeSupport) this.propertyChangeSupportProvider.get();
        final AppLifecycleHolder lifecycleObserver = (AppLifecycleHolder) this.lifecycleObserverProvider.get();
        // All eight values are fetched before this first check. A null from a later provider is
        // therefore reported only after every provider has already run.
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
        // DEFAULT_NATIVE is the eighth argument, just before the lifecycle holder. A fresh
        // AdDisplayer is returned each time.
        return new AdDisplayer(adAdapterRegistry, adSelectorRegistry, adStorageController, taskExecutorService, appServices, componentRunningController, propertyChangeSupport, AdUnits.DEFAULT_NATIVE, lifecycleObserver);
    }
}
