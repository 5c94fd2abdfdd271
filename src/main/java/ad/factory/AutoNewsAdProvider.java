/*
 * Produces a new FrameRenderer bound to AdUnits.DEFAULT_AUTO_NEWS on each get() call. get()
 * queries its five javax.inject providers in constructor order and casts each value, then passes
 * every value to s.f with its parameter name, and only then constructs the renderer. A source that
 * yields another type ends the call with ClassCastException before later sources are queried.
 */
package ad.factory;

import Nd.s;
import displaystrategy.AdDisplayStrategyFactory;
import ad.display.AdStorageManager;
import adcore.FrameRenderer;
import app.ads.loader.AppServices;
import com.ixtenix.inventory.api.core.AdUnits;
import ad.events.AdEventJsonBuilder;
import ads.verify.TaskExecutorService;

/**
 * Builds a FrameRenderer for the auto news unit. The Interstitial, IxbeNiaGrid, TalbeVio and
 * Rewarded providers share this shape and differ only in the AdUnits constant.
 */
public final class AutoNewsAdProvider implements dagger.internal.Factory {
    public final javax.inject.Provider adDisplayRegistrySource;
    public final javax.inject.Provider adEventUtilSource;
    /**
     * Yields the processor as an AdStorageManager, the type AdUnitResultProcessorProvider returns;
     * the banner providers cast theirs to AdContainerRenderer instead.
     */
    public final javax.inject.Provider adUnitResultProcessorSource;
    public final javax.inject.Provider appServicesSource;
    public final javax.inject.Provider taskExecutorServiceSource;

    /**
     * Registry source first, processor source second; the splash, hot splash, native and rewarded
     * providers reverse these two.
     */
    public AutoNewsAdProvider(javax.inject.Provider adDisplayRegistrySource, javax.inject.Provider adUnitResultProcessorSource, javax.inject.Provider taskExecutorServiceSource, javax.inject.Provider appServicesSource, javax.inject.Provider adEventUtilSource) {
        this.adDisplayRegistrySource = adDisplayRegistrySource;
        this.adUnitResultProcessorSource = adUnitResultProcessorSource;
        this.taskExecutorServiceSource = taskExecutorServiceSource;
        this.appServicesSource = appServicesSource;
        this.adEventUtilSource = adEventUtilSource;
    }

    @Override // dagger.internal.Factory
    public Object get() {
        AdDisplayStrategyFactory adDisplayRegistry = (AdDisplayStrategyFactory) this.adDisplayRegistrySource.get();
        AdStorageManager adUnitResultProcessor = (AdStorageManager) this.adUnitResultProcessorSource.get();
        TaskExecutorService taskExecutorService = (TaskExecutorService) this.taskExecutorServiceSource.get();
        AppServices appServices = (AppServices) this.appServicesSource.get();
        AdEventJsonBuilder adEventUtil = (AdEventJsonBuilder) this.adEventUtilSource.get();
        s.f(adDisplayRegistry, "adDisplayRegistry");
        s.f(adUnitResultProcessor, "adUnitResultProcessor");
        s.f(taskExecutorService, "taskExecutorService");
        s.f(appServices, "appServices");
        s.f(adEventUtil, "adEventUtil");
        // AdUnits.DEFAULT_AUTO_NEWS is the only argument not drawn from a provider, and it goes
        // last.
        return new FrameRenderer(adDisplayRegistry, adUnitResultProcessor, taskExecutorService, appServices, adEventUtil, AdUnits.DEFAULT_AUTO_NEWS);
    }
}
