/*
 * Bundles the dream bubble display controller's dependencies into one holder whose fields are
 * fixed once it is built: the constructor stores each of its nine arguments in a public final
 * field, and no other code runs. DreamBubbleAdUnit is handed an instance as its display controller
 * but does not keep it.
 */
package dreambubble;

import ad.display.AdStorageManager;
import ad.events.AdEventJsonBuilder;

import ads.verify.TaskExecutorService;

import app.ads.loader.AppServices;

import com.ixtenix.inventory.api.core.AdUnits;

import display.state.DisplayStateHolder;
import displaystrategy.AdDisplayStrategyFactory;
import lifecycle.AppLifecycleHolder;

/**
 * The dream bubble's display controller, as DreamBubbleAdProvider builds it for
 * DEFAULT_DREAM_BUBBLE. It keeps what it is built with; no file reads a member of it.
 */
public final class DreamBubbleAd {
    /**
     * Each field is assigned only in the constructor and, being final, cannot be reassigned; it
     * holds a reference to the object passed in, so the object is shared with the caller rather
     * than duplicated.
     */
    public final AdDisplayStrategyFactory adDisplayRegistry;
    public final AdStorageManager adUnitResultProcessor;
    public final TaskExecutorService taskExecutorService;
    public final AppServices appServices;
    public final AdEventJsonBuilder adEventUtil;
    public final AdContainerChoreographer adContainerChoreographer;
    public final DisplayStateHolder displayStateController;
    public final AdUnits adUnit;
    public final AppLifecycleHolder lifecycleObserver;

    /**
     * Arguments are stored exactly as given, with no null or consistency checks, so a null
     * argument is only noticed when something dereferences that field.
     */
    public DreamBubbleAd(AdDisplayStrategyFactory adDisplayRegistry, AdStorageManager adUnitResultProcessor, TaskExecutorService taskExecutorService, AppServices appServices, AdEventJsonBuilder adEventUtil, AdContainerChoreographer adContainerChoreographer, DisplayStateHolder displayStateController, AdUnits adUnit, AppLifecycleHolder lifecycleObserver) {
        this.adDisplayRegistry = adDisplayRegistry;
        this.adUnitResultProcessor = adUnitResultProcessor;
        this.taskExecutorService = taskExecutorService;
        this.appServices = appServices;
        this.adEventUtil = adEventUtil;
        this.adContainerChoreographer = adContainerChoreographer;
        this.displayStateController = displayStateController;
        this.adUnit = adUnit;
        this.lifecycleObserver = lifecycleObserver;
    }
}
