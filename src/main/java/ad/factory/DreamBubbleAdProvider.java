/*
 * Builds a new DreamBubbleAd for AdUnits.DEFAULT_DREAM_BUBBLE on each get() call. Seven injected
 * sources are queried, and two values come from statics instead: the choreographer from
 * AdContainerChoreographerHolder.instance and the state holder from
 * SharedFactories.stateHolderFactory. Every value, the unit constant included, is passed to s.f
 * with a name before the constructor runs. A wrong type from any source ends the call with
 * ClassCastException at its cast.
 */
package ad.factory;

import Nd.s;
import displaystrategy.AdDisplayStrategyFactory;
import ad.display.AdStorageManager;
import app.adcache.AdStorageController;
import app.ads.loader.AppServices;
import com.ixtenix.inventory.api.core.AdUnits;
import display.state.DisplayStateHolder;
import display.state.SharedFactories;
import dreambubble.AdContainerChoreographer;
import dreambubble.AdContainerChoreographerHolder;
import dreambubble.DreamBubbleAd;
import ad.events.AdEventJsonBuilder;
import ads.verify.TaskExecutorService;
import lifecycle.AppLifecycleHolder;

/**
 * Builds a DreamBubbleAd. Its processor source is typed dagger.internal.Provider and cast to AdStorageManager,
 * whereas the banner providers cast theirs to AdContainerRenderer.
 */
public final class DreamBubbleAdProvider implements dagger.internal.Factory {
    public final javax.inject.Provider adDisplayRegistrySource;
    public final javax.inject.Provider adEventUtilSource;
    public final javax.inject.Provider adStorageControllerSource;
    /**
     * Held as a dagger.internal.Provider, unlike the javax.inject sources around it; the
     * constructor accepts only that type for this argument.
     */
    public final dagger.internal.Provider adUnitResultProcessorProvider;
    public final javax.inject.Provider appServicesSource;
    public final javax.inject.Provider lifecycleObserverSource;
    public final javax.inject.Provider taskExecutorServiceSource;

    /**
     * The processor source is the second parameter, as in the banner providers, while the
     * choreographer has no parameter at all.
     */
    public DreamBubbleAdProvider(javax.inject.Provider adDisplayRegistrySource, dagger.internal.Provider adUnitResultProcessorProvider, javax.inject.Provider adStorageControllerSource, javax.inject.Provider taskExecutorServiceSource, javax.inject.Provider appServicesSource, javax.inject.Provider adEventUtilSource, javax.inject.Provider lifecycleObserverSource) {
        this.adDisplayRegistrySource = adDisplayRegistrySource;
        this.adUnitResultProcessorProvider = adUnitResultProcessorProvider;
        this.adStorageControllerSource = adStorageControllerSource;
        this.taskExecutorServiceSource = taskExecutorServiceSource;
        this.appServicesSource = appServicesSource;
        this.adEventUtilSource = adEventUtilSource;
        this.lifecycleObserverSource = lifecycleObserverSource;
    }

    @Override // dagger.internal.Factory
    public Object get() {
        AdDisplayStrategyFactory adDisplayRegistry = (AdDisplayStrategyFactory) this.adDisplayRegistrySource.get();
        AdStorageManager adUnitResultProcessor = (AdStorageManager) this.adUnitResultProcessorProvider.get();
        AdStorageController adStorageController = (AdStorageController) this.adStorageControllerSource.get();
        TaskExecutorService taskExecutorService = (TaskExecutorService) this.taskExecutorServiceSource.get();
        // Fetched from a static holder, so this provider cannot be given a different choreographer
        // through its constructor.
        AdContainerChoreographer adContainerChoreographer = (AdContainerChoreographer) AdContainerChoreographerHolder.instance.get();
        AppServices appServices = (AppServices) this.appServicesSource.get();
        AdEventJsonBuilder adEventUtil = (AdEventJsonBuilder) this.adEventUtilSource.get();
        DisplayStateHolder displayStateController = (DisplayStateHolder) SharedFactories.stateHolderFactory.get();
        AppLifecycleHolder lifecycleObserver = (AppLifecycleHolder) this.lifecycleObserverSource.get();
        s.f(adDisplayRegistry, "adDisplayRegistry");
        s.f(adUnitResultProcessor, "adUnitResultProcessor");
        s.f(adStorageController, "adStorageController");
        s.f(taskExecutorService, "taskExecutorService");
        s.f(adContainerChoreographer, "adContainerChoreographer");
        s.f(appServices, "appServices");
        s.f(adEventUtil, "adEventUtil");
        s.f(displayStateController, "displayStateController");
        s.f(lifecycleObserver, "lifecycleObserver");
        // Kept in a local so it can go through s.f under the label adUnit, which the other
        // providers do not do with their constants.
        AdUnits units = AdUnits.DEFAULT_DREAM_BUBBLE;
        s.f(units, "adUnit");
        // DreamBubbleAd takes the event builder before the choreographer and the state holder
        // before the unit, an order unlike AdContainer's, so arguments copied from the banner
        // providers would land in the wrong places.
        return new DreamBubbleAd(adDisplayRegistry, adUnitResultProcessor, taskExecutorService, appServices, adEventUtil, adContainerChoreographer, displayStateController, units, lifecycleObserver);
    }
}
