/*
 * Produces a new FrameRenderer bound to AdUnits.DEFAULT_SPLASH on each get() call, wired exactly
 * like HotSplashAdProvider apart from that constant. One dagger.internal.Provider supplies the
 * processor and four javax.inject providers supply the rest. Every value is fetched and cast, then
 * passed to s.f with its name, before construction.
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

public final class SplashAdProvider implements dagger.internal.Factory {
    public final javax.inject.Provider adDisplayRegistrySource;
    public final javax.inject.Provider adEventUtilSource;
    /**
     * The processor source; its value is cast to AdStorageManager, and its dagger.internal type
     * matches the constructor parameter.
     */
    public final dagger.internal.Provider adUnitResultProcessorProvider;
    public final javax.inject.Provider appServicesSource;
    public final javax.inject.Provider taskExecutorServiceSource;

    /**
     * Processor source first and registry source second, while the fields are assigned registry
     * first; positional callers must follow the parameter list.
     */
    public SplashAdProvider(dagger.internal.Provider adUnitResultProcessorProvider, javax.inject.Provider adDisplayRegistrySource, javax.inject.Provider taskExecutorServiceSource, javax.inject.Provider appServicesSource, javax.inject.Provider adEventUtilSource) {
        this.adDisplayRegistrySource = adDisplayRegistrySource;
        this.adUnitResultProcessorProvider = adUnitResultProcessorProvider;
        this.taskExecutorServiceSource = taskExecutorServiceSource;
        this.appServicesSource = appServicesSource;
        this.adEventUtilSource = adEventUtilSource;
    }

    @Override // dagger.internal.Factory
    public Object get() {
        // A source returning the wrong type stops the call at its cast with ClassCastException,
        // before later sources are queried and before the renderer is built.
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
        return new FrameRenderer(adDisplayRegistry, adUnitResultProcessor, taskExecutorService, appServices, adEventUtil, AdUnits.DEFAULT_SPLASH);
    }
}
