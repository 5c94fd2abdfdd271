/*
 * Produces a new FrameRenderer bound to AdUnits.DEFAULT_GAME_WALL_GRID on each get() call. Five
 * javax.inject providers supply the registry, processor, executor, services and event builder.
 * get() queries them in that order, passes each value to s.f with its name, and builds the
 * renderer with the unit last. A source returning another type fails at its cast with
 * ClassCastException.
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

public final class IxbeNiaGridAdProvider implements dagger.internal.Factory {
    public final javax.inject.Provider adDisplayRegistrySource;
    public final javax.inject.Provider adEventUtilSource;
    /**
     * Its value is cast to AdStorageManager, not to the AdContainerRenderer the banner providers
     * expect.
     */
    public final javax.inject.Provider adUnitResultProcessorSource;
    public final javax.inject.Provider appServicesSource;
    public final javax.inject.Provider taskExecutorServiceSource;

    /**
     * Parameters follow the registry-then-processor order. All five are javax.inject.Provider, so
     * the compiler does not catch a swapped pair.
     */
    public IxbeNiaGridAdProvider(javax.inject.Provider adDisplayRegistrySource, javax.inject.Provider adUnitResultProcessorSource, javax.inject.Provider taskExecutorServiceSource, javax.inject.Provider appServicesSource, javax.inject.Provider adEventUtilSource) {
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
        // Apart from the class name, this constant is the only part of the class that differs from
        // InterstitialAdProvider.
        return new FrameRenderer(adDisplayRegistry, adUnitResultProcessor, taskExecutorService, appServices, adEventUtil, AdUnits.DEFAULT_GAME_WALL_GRID);
    }
}
