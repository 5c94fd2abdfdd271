/*
 * Produces a new FrameRenderer bound to AdUnits.HOT_SPLASH on each get() call. The processor comes
 * from a dagger.internal.Provider and the other four values from javax.inject providers. All five
 * are fetched and cast first, then passed to s.f with their names, then given to the renderer
 * followed by the unit constant.
 */
package ad.factory;

import Nd.s;
import displaystrategy.AdDisplayStrategyFactory;
import ad.display.AdStorageManager;
import app.ads.loader.AppServices;
import com.ixtenix.inventory.api.core.AdUnits;
import ad.events.AdEventJsonBuilder;
import ads.verify.TaskExecutorService;
import adcore.FrameRenderer;

public final class HotSplashAdProvider implements dagger.internal.Factory {
    public final javax.inject.Provider adDisplayRegistrySource;
    public final javax.inject.Provider adEventUtilSource;
    /**
     * Its value is cast to AdStorageManager; the field type must stay dagger.internal.Provider to
     * match the constructor.
     */
    public final dagger.internal.Provider adUnitResultProcessorProvider;
    public final javax.inject.Provider appServicesSource;
    public final javax.inject.Provider taskExecutorServiceSource;

    /**
     * The processor source comes first and the registry source second, the reverse of the
     * Interstitial and AutoNews providers.
     */
    public HotSplashAdProvider(dagger.internal.Provider adUnitResultProcessorProvider, javax.inject.Provider adDisplayRegistrySource, javax.inject.Provider taskExecutorServiceSource, javax.inject.Provider appServicesSource, javax.inject.Provider adEventUtilSource) {
        this.adDisplayRegistrySource = adDisplayRegistrySource;
        this.adUnitResultProcessorProvider = adUnitResultProcessorProvider;
        this.taskExecutorServiceSource = taskExecutorServiceSource;
        this.appServicesSource = appServicesSource;
        this.adEventUtilSource = adEventUtilSource;
    }

    @Override // dagger.internal.Factory
    public Object get() {
        AdDisplayStrategyFactory adDisplayRegistry = (AdDisplayStrategyFactory) this.adDisplayRegistrySource.get();
        AdStorageManager adUnitResultProcessor = (AdStorageManager) this.adUnitResultProcessorProvider.get();
        TaskExecutorService taskExecutorService = (TaskExecutorService) this.taskExecutorServiceSource.get();
        AppServices appServices = (AppServices) this.appServicesSource.get();
        AdEventJsonBuilder adEventUtil = (AdEventJsonBuilder) this.adEventUtilSource.get();
        s.f(adDisplayRegistry, "adDisplayRegistry");
        s.f(adUnitResultProcessor, "adUnitResultProcessor");
        s.f(taskExecutorService, "taskExecutorService");
        s.f(appServices, "appServices");
        s.f(adEventUtil, "adEventUtil");
        // Only the unit constant distinguishes this renderer from the one built by
        // SplashAdProvider.
        return new FrameRenderer(adDisplayRegistry, adUnitResultProcessor, taskExecutorService, appServices, adEventUtil, AdUnits.HOT_SPLASH);
    }
}
