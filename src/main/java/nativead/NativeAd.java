package nativead;

import ad.display.AdStorageManager;
import ad.events.AdEventJsonBuilder;

import adcore.FrameRenderer;

import app.adcache.AdUnitEntry;
import app.ads.loader.AppServices;
import app.session.AppInfo;

import ads.verify.TaskExecutorService;

import com.ixtenix.inventory.api.core.AdUnits;

import displaystrategy.AdDisplayStrategyFactory;

/**
 * The display controller of the native ad unit: NativeAdProvider builds it from the same inputs as
 * the fullscreen units' FrameRenderer, whose holder it is too, and SelectorNativeProvider hands it,
 * with the unit's selector, to the placement state.
 */
public final class NativeAd extends FrameRenderer implements AppInfo {
    public NativeAd(AdDisplayStrategyFactory adDisplayRegistry, AdStorageManager adUnitResultProcessor, TaskExecutorService taskExecutorService, AppServices appServices, AdEventJsonBuilder adEventUtil, AdUnits adUnits) {
        super(adDisplayRegistry, adUnitResultProcessor, taskExecutorService, appServices, adEventUtil, adUnits);
    }

    /** No file shows which stored entry the native unit gives, so it gives none. */
    @Override
    public AdUnitEntry getUnitEntry(boolean flag) {
        return null;
    }
}
