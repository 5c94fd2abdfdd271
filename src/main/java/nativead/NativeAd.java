package nativead;

import ad.display.AdStorageManager;
import ad.events.AdEventJsonBuilder;

import app.adcache.AdUnitEntry;
import app.ads.loader.AppServices;
import app.session.AppInfo;

import ads.verify.TaskExecutorService;

import com.ixtenix.inventory.api.core.AdUnits;

import displaystrategy.AdDisplayStrategyFactory;

/**
 * The display controller of the native ad unit: NativeAdProvider builds it from the same inputs as
 * the fullscreen units' adcore.FrameRenderer, and SelectorNativeProvider hands it, with the unit's
 * selector, to the placement state. It keeps what it is given.
 */
public final class NativeAd implements AppInfo {
    public final AdDisplayStrategyFactory adDisplayRegistry;
    public final AdStorageManager adUnitResultProcessor;
    public final TaskExecutorService taskExecutorService;
    public final AppServices appServices;
    public final AdEventJsonBuilder adEventUtil;
    public final AdUnits adUnits;

    public NativeAd(AdDisplayStrategyFactory adDisplayRegistry, AdStorageManager adUnitResultProcessor, TaskExecutorService taskExecutorService, AppServices appServices, AdEventJsonBuilder adEventUtil, AdUnits adUnits) {
        this.adDisplayRegistry = adDisplayRegistry;
        this.adUnitResultProcessor = adUnitResultProcessor;
        this.taskExecutorService = taskExecutorService;
        this.appServices = appServices;
        this.adEventUtil = adEventUtil;
        this.adUnits = adUnits;
    }

    /** No file shows which stored entry the native unit gives, so it gives none. */
    @Override
    public AdUnitEntry getUnitEntry(boolean flag) {
        return null;
    }
}
