package adcore;

import ad.display.AdStorageManager;
import app.adcache.AdUnitEntry;
import app.adcache.AdUnitQueue;
import app.adcache.AdUnitState;
import app.adprovider.AdAdapter;
import felis.di.ServiceLocator;
import rtbads.RtbFullpageAdManager;
import java.util.List;
import ad.events.AdEventJsonBuilder;

import app.ads.loader.AppServices;

import ads.verify.TaskExecutorService;

import com.ixtenix.inventory.api.core.AdUnits;

import displaystrategy.AdDisplayStrategyFactory;

/**
 * The display controller of one fullscreen ad unit (interstitial, rewarded, splash, auto news, manual news,
 * game wall grid): the ad/factory providers build one per unit from the display strategies, the
 * unit's result storage, the task executor, the app services and the event builder, and hand it,
 * with the unit's selector, to the unit holders. It is the unit's full-page ad manager: a show
 * (app.dispatch.DispatchRunnable kind 4, on the main thread) picks the best stored ad of the
 * unit's storage and shows it once. As an RTB full-page manager it also shows a unit's RTB ads
 * (the splash units' ones) in the fullscreen renderer.
 */
public class FrameRenderer extends RtbFullpageAdManager {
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

    private final Environment environment = ServiceLocator::getSettingsStore;

    @Override
    public Object getAdUnits() {
        return adUnits;
    }

    @Override
    public Environment getEnvironment() {
        return environment;
    }

    @Override
    public TaskExecutorService getExecutor() {
        return taskExecutorService;
    }

    @Override
    public boolean getCheckNetwork() {
        return false;
    }

    @Override
    public AdUnitEntry selectAd(boolean flag) {
        return ((AdUnitQueue) adUnitResultProcessor.storageController).findFirst(null);
    }

    @Override
    public void runWhenValid(AdUnitEntry entry, Runnable action, AdUnitState state) {
        if (entry.state != state) {
            action.run();
        }
    }

    /** An ad is shown once: its entry leaves the stored ones, so the next show loads another. */
    @Override
    public void prepareShow(AdAdapter adapter) {
        List<AdUnitEntry> entries = ((AdUnitQueue) adUnitResultProcessor.storageController).sortedEntries(null);
        if (entries == null) {
            return;
        }
        for (AdUnitEntry entry : entries) {
            if (entry.unit == adapter) {
                entry.state = AdUnitState.EXPIRED;
            }
        }
    }
}
