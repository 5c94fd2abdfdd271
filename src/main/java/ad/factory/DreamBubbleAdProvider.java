package ad.factory;

import Nd.s;
import adcore.AdDisplayRegistry;
import adcore.AdStorageManager;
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
 * Builds a DreamBubbleAd. Its processor source is typed sd.e_2 and cast to AdStorageManager,
 * whereas the banner providers cast theirs to AdContainerRenderer.
 */
public final class DreamBubbleAdProvider implements sd.c {
    public final ud.a_2 adDisplayRegistrySource;
    public final ud.a_2 adEventUtilSource;
    public final ud.a_2 adStorageControllerSource;
    public final sd.e_2 adUnitResultProcessorProvider;
    public final ud.a_2 appServicesSource;
    public final ud.a_2 lifecycleObserverSource;
    public final ud.a_2 taskExecutorServiceSource;

    public DreamBubbleAdProvider(ud.a_2 adDisplayRegistrySource, sd.e_2 adUnitResultProcessorProvider, ud.a_2 adStorageControllerSource, ud.a_2 taskExecutorServiceSource, ud.a_2 appServicesSource, ud.a_2 adEventUtilSource, ud.a_2 lifecycleObserverSource) {
        this.adDisplayRegistrySource = adDisplayRegistrySource;
        this.adUnitResultProcessorProvider = adUnitResultProcessorProvider;
        this.adStorageControllerSource = adStorageControllerSource;
        this.taskExecutorServiceSource = taskExecutorServiceSource;
        this.appServicesSource = appServicesSource;
        this.adEventUtilSource = adEventUtilSource;
        this.lifecycleObserverSource = lifecycleObserverSource;
    }

    @Override // sd.c
    public Object get() {
        AdDisplayRegistry adDisplayRegistry = (AdDisplayRegistry) this.adDisplayRegistrySource.get();
        AdStorageManager adUnitResultProcessor = (AdStorageManager) this.adUnitResultProcessorProvider.get();
        AdStorageController adStorageController = (AdStorageController) this.adStorageControllerSource.get();
        TaskExecutorService taskExecutorService = (TaskExecutorService) this.taskExecutorServiceSource.get();
        // The choreographer comes from the static AdContainerChoreographerHolder.instance rather
        // than the constructor, so it cannot be replaced per provider.
        AdContainerChoreographer adContainerChoreographer = (AdContainerChoreographer) AdContainerChoreographerHolder.instance.get();
        AppServices appServices = (AppServices) this.appServicesSource.get();
        AdEventJsonBuilder adEventUtil = (AdEventJsonBuilder) this.adEventUtilSource.get();
        // Read from the same static SharedFactories.stateHolderFactory as the banner providers.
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
        // The AdUnits constant also goes through s.f, under the name "adUnit" rather than its
        // local name.
        AdUnits units = AdUnits.DEFAULT_DREAM_BUBBLE;
        s.f(units, "adUnit");
        // DreamBubbleAd takes the choreographer after the event builder and the unit before the
        // lifecycle holder, unlike AdContainer's order. Keep this in step with its constructor.
        return new DreamBubbleAd(adDisplayRegistry, adUnitResultProcessor, taskExecutorService, appServices, adEventUtil, adContainerChoreographer, displayStateController, units, lifecycleObserver);
    }
}
