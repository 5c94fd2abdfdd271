/*
 * Assembles a new AdContainer for the AdUnits.ADJUSTABLE_BANNER unit on each get() call. Eight
 * injected sources supply the registry, processor, storage controller, executor, choreographer,
 * services, event builder and lifecycle holder, while the DisplayStateHolder is read from the
 * static SharedFactories.stateHolderFactory. get() queries every source first, then passes each
 * value to s.f with its name, and only then calls the constructor. A source that yields the wrong
 * type stops the call with ClassCastException at its cast, before any later source is queried.
 */
package ad.factory;

import Nd.s;
import ad.display.AdContainer;
import ad.display.AdContainerRenderer;
import displaystrategy.AdDisplayStrategyFactory;
import app.adcache.AdStorageController;
import app.ads.loader.AppServices;
import choreographer.BannerAdContainerChoreographer;
import choreographer.BannerAdContainerChoreographerSource;
import com.ixtenix.inventory.api.core.AdUnits;
import display.state.DisplayStateHolder;
import display.state.SharedFactories;
import ad.events.AdEventJsonBuilder;
import ads.verify.TaskExecutorService;
import lifecycle.AppLifecycleHolder;

public final class AdjustableBannerProvider implements dagger.internal.Factory {
    public final javax.inject.Provider adDisplayRegistrySource;
    public final javax.inject.Provider adEventUtilSource;
    public final javax.inject.Provider adStorageControllerSource;
    public final javax.inject.Provider adUnitResultProcessorSource;
    /**
     * Unlike the other sources this one is a BannerAdContainerChoreographerSource, and its value
     * is cast to BannerAdContainerChoreographer.
     */
    public final BannerAdContainerChoreographerSource bannerAdContainerChoreographerSource;
    public final javax.inject.Provider appServicesSource;
    public final javax.inject.Provider lifecycleObserverSource;
    public final javax.inject.Provider taskExecutorServiceSource;

    /**
     * Parameter order differs from field order, with the processor source second and the
     * choreographer source fifth. Seven of the eight parameters share the type
     * javax.inject.Provider, so the compiler does not catch two of them passed in swapped order.
     */
    public AdjustableBannerProvider(javax.inject.Provider adDisplayRegistrySource, javax.inject.Provider adUnitResultProcessorSource, javax.inject.Provider adStorageControllerSource, javax.inject.Provider taskExecutorServiceSource, BannerAdContainerChoreographerSource bannerAdContainerChoreographerSource, javax.inject.Provider appServicesSource, javax.inject.Provider adEventUtilSource, javax.inject.Provider lifecycleObserverSource) {
        this.adDisplayRegistrySource = adDisplayRegistrySource;
        this.adUnitResultProcessorSource = adUnitResultProcessorSource;
        this.adStorageControllerSource = adStorageControllerSource;
        this.taskExecutorServiceSource = taskExecutorServiceSource;
        this.bannerAdContainerChoreographerSource = bannerAdContainerChoreographerSource;
        this.appServicesSource = appServicesSource;
        this.adEventUtilSource = adEventUtilSource;
        this.lifecycleObserverSource = lifecycleObserverSource;
    }

    @Override // dagger.internal.Factory
    public Object get() {
        AdDisplayStrategyFactory adDisplayRegistry = (AdDisplayStrategyFactory) this.adDisplayRegistrySource.get();
        // Cast to AdContainerRenderer, whereas the FrameRenderer-based providers cast their
        // processor to AdStorageManager.
        AdContainerRenderer adUnitResultProcessor = (AdContainerRenderer) this.adUnitResultProcessorSource.get();
        AdStorageController adStorageController = (AdStorageController) this.adStorageControllerSource.get();
        TaskExecutorService taskExecutorService = (TaskExecutorService) this.taskExecutorServiceSource.get();
        BannerAdContainerChoreographer bannerAdContainerChoreographer = (BannerAdContainerChoreographer) this.bannerAdContainerChoreographerSource.get();
        AppServices appServices = (AppServices) this.appServicesSource.get();
        AdEventJsonBuilder adEventUtil = (AdEventJsonBuilder) this.adEventUtilSource.get();
        // Not a constructor argument: the holder comes from the shared static factory, so changing
        // where it comes from means editing SharedFactories, not this provider's wiring.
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
        // AdContainer takes the unit constant seventh, between the event builder and the state
        // holder.
        return new AdContainer(adDisplayRegistry, adUnitResultProcessor, taskExecutorService, bannerAdContainerChoreographer, appServices, adEventUtil, AdUnits.ADJUSTABLE_BANNER, displayStateController, lifecycleObserver);
    }
}
