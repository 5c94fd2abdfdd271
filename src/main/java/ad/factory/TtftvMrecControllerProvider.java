/*
 * Assembles an AdDisplayer for AdUnits.TTFTV_MREC from seven injected sources plus the static
 * SharedFactories.atomicFlagFactory. get() first pulls every dependency, then passes each one with
 * its label to Nd.s.f, and only then constructs the controller. A failure in any provider or cast
 * therefore stops before construction.
 */
package ad.factory;

import app.adcache.AdStorageController;
import app.adprovider.AdAdapterRegistry;
import app.ads.loader.AppServices;
import ads.mediation.AdSelectorRegistry;
import ads.verify.TaskExecutorService;
import com.ixtenix.inventory.api.core.AdUnits;
import display.state.AtomicFlag;
import display.state.SharedFactories;
import java.beans.PropertyChangeSupport;
import lifecycle.AppLifecycleHolder;
import ads.mediation.AdDisplayer;

/**
 * Creates a new ad-unit controller (AdDisplayer) on every call, always bound to the
 * AdUnits.TTFTV_MREC ad unit.
 */
public final class TtftvMrecControllerProvider implements dagger.internal.Factory {
    public final javax.inject.Provider adapterRegistryProvider;
    public final javax.inject.Provider selectorRegistryProvider;
    public final javax.inject.Provider storageProvider;
    public final javax.inject.Provider executorProvider;
    public final javax.inject.Provider appServicesProvider;
    /**
     * An InstanceFactory rather than a Provider, so every AdDisplayer built here receives the same
     * PropertyChangeSupport object.
     */
    public final dagger.internal.InstanceFactory propertyChangeSupportSource;
    public final javax.inject.Provider lifecycleProvider;

    /**
     * All seven sources are stored unchanged; callers must pass them in this parameter order.
     */
    public TtftvMrecControllerProvider(javax.inject.Provider adapterRegistryProvider, javax.inject.Provider selectorRegistryProvider,
                                        javax.inject.Provider storageProvider, javax.inject.Provider executorProvider,
                                        javax.inject.Provider appServicesProvider, dagger.internal.InstanceFactory propertyChangeSupportSource,
                                        javax.inject.Provider lifecycleProvider) {
        this.adapterRegistryProvider = adapterRegistryProvider;
        this.selectorRegistryProvider = selectorRegistryProvider;
        this.storageProvider = storageProvider;
        this.executorProvider = executorProvider;
        this.appServicesProvider = appServicesProvider;
        this.propertyChangeSupportSource = propertyChangeSupportSource;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public Object get() {
        AdAdapterRegistry adapterRegistry = (AdAdapterRegistry)adapterRegistryProvider.get();
        AdSelectorRegistry selectorRegistry = (AdSelectorRegistry)selectorRegistryProvider.get();
        AdStorageController storageController = (AdStorageController)storageProvider.get();
        TaskExecutorService executorService = (TaskExecutorService)executorProvider.get();
        AppServices appServices = (AppServices)appServicesProvider.get();
        // The flag comes from a static factory field, not from a constructor argument, so this
        // class's constructor cannot substitute it; its label below calls it
        // componentRunningController.
        AtomicFlag running = (AtomicFlag) SharedFactories.atomicFlagFactory.get();
        // The source gives back the one PropertyChangeSupport it was made with.
        PropertyChangeSupport pcs = (PropertyChangeSupport) propertyChangeSupportSource.get();
        AppLifecycleHolder lifecycleHolder = (AppLifecycleHolder)lifecycleProvider.get();

        Nd.s.f(adapterRegistry, "adAdapterRegistry");
        Nd.s.f(selectorRegistry, "adSelectorRegistry");
        Nd.s.f(storageController, "adStorageController");
        Nd.s.f(executorService, "taskExecutorService");
        Nd.s.f(appServices, "appServices");
        Nd.s.f(running, "componentRunningController");
        Nd.s.f(pcs, "propertyChangeSupport");
        // The lifecycle holder is labelled "lifecycleObserver", like in the connectivity
        // factories.
        Nd.s.f(lifecycleHolder, "lifecycleObserver");
        // The ad unit is fixed here, and nothing passed to this class can change it.
        AdUnits adUnit = AdUnits.TTFTV_MREC;
        Nd.s.f(adUnit, "adUnit");
        // The argument order differs from the fetch order: adUnit is placed before
        // lifecycleHolder, which comes last.
        return new AdDisplayer(adapterRegistry, selectorRegistry, storageController,
                executorService, appServices, running, pcs, adUnit, lifecycleHolder);
    }
}
