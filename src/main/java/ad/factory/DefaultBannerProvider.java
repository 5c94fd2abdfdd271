/*
 * Assembles a new AdContainer for AdUnits.DEFAULT_BANNER on each get() call, mirroring the
 * adjustable banner wiring. The difference is that the choreographer comes from a
 * BannerAdContainerChoreographerFactory and is a BannerAdContainerChoreographerB. Eight injected
 * sources are queried in constructor parameter order, and the DisplayStateHolder is read from the
 * static SharedFactories.stateHolderFactory. Only after all nine values are fetched does each go
 * to s.f with its name. A cast failure at any fetch ends the call with ClassCastException before
 * later sources are queried.
 */
package ad.factory;

import Nd.s;
import ad.display.AdContainer;
import ad.display.AdContainerRenderer;
import displaystrategy.AdDisplayStrategyFactory;
import app.adcache.AdStorageController;
import app.ads.loader.AppServices;
import choreographer.BannerAdContainerChoreographerB;
import choreographer.BannerAdContainerChoreographerFactory;
import com.ixtenix.inventory.api.core.AdUnits;
import display.state.DisplayStateHolder;
import display.state.SharedFactories;
import ad.events.AdEventJsonBuilder;
import ads.verify.TaskExecutorService;
import lifecycle.AppLifecycleHolder;

public final class DefaultBannerProvider implements dagger.internal.Factory {
    public final javax.inject.Provider adDisplayRegistrySource;
    public final javax.inject.Provider adEventUtilSource;
    public final javax.inject.Provider adStorageControllerSource;
    public final javax.inject.Provider adUnitResultProcessorSource;
    /**
     * The only source not typed javax.inject.Provider; its value is cast to
     * BannerAdContainerChoreographerB.
     */
    public final BannerAdContainerChoreographerFactory bannerAdContainerChoreographerFactory;
    public final javax.inject.Provider appServicesSource;
    public final javax.inject.Provider lifecycleObserverSource;
    public final javax.inject.Provider taskExecutorServiceSource;

    /**
     * The executor parameter is named taskExecutorServiceFactory yet is stored in
     * taskExecutorServiceSource. Seven parameters share the type javax.inject.Provider, so a
     * positional swap compiles and is found only when a cast in get() fails or the wrong object is
     * used.
     */
    public DefaultBannerProvider(javax.inject.Provider adDisplayRegistrySource, javax.inject.Provider adUnitResultProcessorSource, javax.inject.Provider adStorageControllerSource, javax.inject.Provider taskExecutorServiceFactory, BannerAdContainerChoreographerFactory bannerAdContainerChoreographerFactory, javax.inject.Provider appServicesSource, javax.inject.Provider adEventUtilSource, javax.inject.Provider lifecycleObserverSource) {
        this.adDisplayRegistrySource = adDisplayRegistrySource;
        this.adUnitResultProcessorSource = adUnitResultProcessorSource;
        this.adStorageControllerSource = adStorageControllerSource;
        this.taskExecutorServiceSource = taskExecutorServiceFactory;
        this.bannerAdContainerChoreographerFactory = bannerAdContainerChoreographerFactory;
        this.appServicesSource = appServicesSource;
        this.adEventUtilSource = adEventUtilSource;
        this.lifecycleObserverSource = lifecycleObserverSource;
    }

    @Override // dagger.internal.Factory
    public Object get() {
        AdDisplayStrategyFactory adDisplayRegistry = (AdDisplayStrategyFactory) this.adDisplayRegistrySource.get();
        // The processor is expected to be an AdContainerRenderer here, not the AdStorageManager
        // that the frame-based providers expect.
        AdContainerRenderer adUnitResultProcessor = (AdContainerRenderer) this.adUnitResultProcessorSource.get();
        AdStorageController adStorageController = (AdStorageController) this.adStorageControllerSource.get();
        TaskExecutorService taskExecutorService = (TaskExecutorService) this.taskExecutorServiceSource.get();
        BannerAdContainerChoreographerB bannerAdContainerChoreographer = (BannerAdContainerChoreographerB) this.bannerAdContainerChoreographerFactory.get();
        AppServices appServices = (AppServices) this.appServicesSource.get();
        AdEventJsonBuilder adEventUtil = (AdEventJsonBuilder) this.adEventUtilSource.get();
        // Read from the static shared factory, so every container built by either banner provider
        // takes its state holder from the same place.
        DisplayStateHolder displayStateController = (DisplayStateHolder) SharedFactories.stateHolderFactory.get();
        AppLifecycleHolder lifecycleObserver = (AppLifecycleHolder) this.lifecycleObserverSource.get();
        s.f(adDisplayRegistry, "adDisplayRegistry");
        s.f(adUnitResultProcessor, "adUnitResultProcessor");
        s.f(adStorageController, "adStorageController");
        s.f(taskExecutorService, "taskExecutorService");
        s.f(bannerAdContainerChoreographer, "bannerAdContainerChoreographer");
        s.f(appServices, "appServices");
        s.f(adEventUtil, "adEventUtil");
        s.f(displayStateController, "displayStateController");
        s.f(lifecycleObserver, "lifecycleObserver");
        // Argument order: registry, processor, executor, choreographer, services, event builder,
        // unit, state holder, lifecycle holder.
        return new AdContainer(adDisplayRegistry, adUnitResultProcessor, taskExecutorService, bannerAdContainerChoreographer, appServices, adEventUtil, AdUnits.DEFAULT_BANNER, displayStateController, lifecycleObserver);
    }
}
