/*
 * Builds an MrecDisplayController for the TTFTV_MREC unit on each get() call. Seven values come
 * from injected providers and two from static shared factories: the container choreographer and
 * the display state holder. All nine are fetched and then null-checked before the controller is
 * created, and the constructor's argument order differs from the fetch order.
 */
package ad.factory;

import displaystrategy.AdDisplayStrategyFactory;
import ad.display.AdStorageManager;
import app.adcache.AdStorageController;
import ads.verify.TaskExecutorService;
import app.ads.loader.AppServices;
import ad.events.AdEventJsonBuilder;
import ads.mrec.MrecAdContainerChoreographer;
import ads.mrec.MrecProviders;
import ads.mrecdisplay.MrecDisplayController;
import display.state.DisplayStateHolder;
import display.state.SharedFactories;
import lifecycle.AppLifecycleHolder;
import dagger.internal.Provider;
import app.di.ScopedProvider;
import kotlin.jvm.internal.Intrinsics;
import com.ixtenix.inventory.api.core.AdUnits;

public final class TtftvMrecAdProvider implements ScopedProvider {
    /**
     * Its value is cast to AdDisplayStrategyFactory and is the first constructor argument.
     */
    public final javax.inject.Provider adDisplayRegistryProvider;

    /**
     * A Dagger internal Provider; its value is cast to AdStorageManager and passed second under
     * the name adUnitResultProcessor.
     */
    public final Provider adUnitResultProcessorProvider;

    public final javax.inject.Provider adStorageControllerProvider;

    public final javax.inject.Provider taskExecutorServiceProvider;

    public final javax.inject.Provider appServicesProvider;

    /**
     * Must yield an AdEventJsonBuilder, which is passed fifth.
     */
    public final javax.inject.Provider adEventUtilProvider;

    public final javax.inject.Provider lifecycleObserverProvider;

    /**
     * Arguments follow field order, and no provider is called until get().
     */
    public TtftvMrecAdProvider(final javax.inject.Provider adDisplayRegistryProvider2, final Provider adUnitResultProcessorProvider2, final javax.inject.Provider adStorageControllerProvider2, final javax.inject.Provider taskExecutorServiceProvider2, final javax.inject.Provider appServicesProvider2, final javax.inject.Provider adEventUtilProvider2, final javax.inject.Provider lifecycleObserverProvider2) {
        this.adDisplayRegistryProvider = adDisplayRegistryProvider2;
        this.adUnitResultProcessorProvider = adUnitResultProcessorProvider2;
        this.adStorageControllerProvider = adStorageControllerProvider2;
        this.taskExecutorServiceProvider = taskExecutorServiceProvider2;
        this.appServicesProvider = appServicesProvider2;
        this.adEventUtilProvider = adEventUtilProvider2;
        this.lifecycleObserverProvider = lifecycleObserverProvider2;
    }

    @Override
    public Object get() {
        AdDisplayStrategyFactory adDisplayRegistry = (AdDisplayStrategyFactory) this.adDisplayRegistryProvider.get();
        AdStorageManager adUnitResultProcessor = (AdStorageManager) this.adUnitResultProcessorProvider.get();
        AdStorageController adStorageController = (AdStorageController) this.adStorageControllerProvider.get();
        TaskExecutorService taskExecutorService = (TaskExecutorService) this.taskExecutorServiceProvider.get();
        // The choreographer is read from the static MrecProviders.choreographerProvider, so it
        // cannot be supplied through the constructor. It is fetched fifth but passed sixth.
        MrecAdContainerChoreographer mrecAdContainerChoreographer = (MrecAdContainerChoreographer) MrecProviders.choreographerProvider.get();
        AppServices appServices = (AppServices) this.appServicesProvider.get();
        AdEventJsonBuilder adEventUtil = (AdEventJsonBuilder) this.adEventUtilProvider.get();
        // Also static: the state holder comes from SharedFactories.stateHolderFactory, the same
        // class that supplies the running flag to the AdDisplayer providers.
        DisplayStateHolder displayStateHolder = (DisplayStateHolder) SharedFactories.stateHolderFactory.get();
        AppLifecycleHolder lifecycleObserver = (AppLifecycleHolder) this.lifecycleObserverProvider.get();
        Intrinsics.checkNotNullParameter(adDisplayRegistry, "adDisplayRegistry");
        Intrinsics.checkNotNullParameter(adUnitResultProcessor, "adUnitResultProcessor");
        Intrinsics.checkNotNullParameter(adStorageController, "adStorageController");
        Intrinsics.checkNotNullParameter(taskExecutorService, "taskExecutorService");
        Intrinsics.checkNotNullParameter(mrecAdContainerChoreographer, "mrecAdContainerChoreographer");
        Intrinsics.checkNotNullParameter(appServices, "appServices");
        Intrinsics.checkNotNullParameter(adEventUtil, "adEventUtil");
        // A null state holder is reported under the name displayStateController, not
        // displayStateHolder.
        Intrinsics.checkNotNullParameter(displayStateHolder, "displayStateController");
        Intrinsics.checkNotNullParameter(lifecycleObserver, "lifecycleObserver");
        // TTFTV_MREC is passed eighth, just before the lifecycle holder. A new controller is made
        // on each call and this method keeps no reference to it.
        return new MrecDisplayController(adDisplayRegistry, adUnitResultProcessor, taskExecutorService, appServices, adEventUtil, mrecAdContainerChoreographer, displayStateHolder, AdUnits.TTFTV_MREC, lifecycleObserver);
    }
}
