package adcore;

import ad.display.AdStorageManager;
import ad.events.AdEventJsonBuilder;

import app.ads.loader.AppServices;

import ads.verify.TaskExecutorService;

import com.ixtenix.inventory.api.core.AdUnits;

import displaystrategy.AdDisplayStrategyFactory;

/**
 * The display controller of one fullscreen ad unit (interstitial, rewarded, splash, auto news, manual news,
 * game wall grid): the ad/factory providers build one per unit from the display strategies, the
 * unit's result storage, the task executor, the app services and the event builder, and hand it,
 * with the unit's selector, to the unit holders. It keeps what it is given; no caller shows more
 * of it.
 */
public class FrameRenderer {
    public final AdDisplayStrategyFactory adDisplayRegistry;
    public final AdStorageManager adUnitResultProcessor;
    public final TaskExecutorService taskExecutorService;
    public final AppServices appServices;
    public final AdEventJsonBuilder adEventUtil;
    public final AdUnits adUnits;

    public FrameRenderer(AdDisplayStrategyFactory adDisplayRegistry, AdStorageManager adUnitResultProcessor, TaskExecutorService taskExecutorService, AppServices appServices, AdEventJsonBuilder adEventUtil, AdUnits adUnits) {
        this.adDisplayRegistry = adDisplayRegistry;
        this.adUnitResultProcessor = adUnitResultProcessor;
        this.taskExecutorService = taskExecutorService;
        this.appServices = appServices;
        this.adEventUtil = adEventUtil;
        this.adUnits = adUnits;
    }
}
