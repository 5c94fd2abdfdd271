package ad.factory;

import Nd.s;
import adcore.AdDisplayRegistry;
import adcore.AdStorageManager;
import app.ads.loader.AppServices;
import com.ixtenix.inventory.api.core.AdUnits;
import ad.events.AdEventJsonBuilder;
import ads.verify.TaskExecutorService;
import splash.SplashAd;

/**
 * Builds a SplashAd for AdUnits.HOT_SPLASH. SplashAdProvider is identical except for the unit
 * constant.
 */
public final class HotSplashAdProvider implements sd.c {
    public final ud.a_2 adDisplayRegistrySource;
    public final ud.a_2 adEventUtilSource;
    public final sd.e_2 adUnitResultProcessorProvider;
    public final ud.a_2 appServicesSource;
    public final ud.a_2 taskExecutorServiceSource;

    /**
     * The processor provider comes first here, before the registry. Callers ordering arguments as
     * in the FrameRenderer providers would swap them.
     */
    public HotSplashAdProvider(sd.e_2 adUnitResultProcessorProvider, ud.a_2 adDisplayRegistrySource, ud.a_2 taskExecutorServiceSource, ud.a_2 appServicesSource, ud.a_2 adEventUtilSource) {
        this.adDisplayRegistrySource = adDisplayRegistrySource;
        this.adUnitResultProcessorProvider = adUnitResultProcessorProvider;
        this.taskExecutorServiceSource = taskExecutorServiceSource;
        this.appServicesSource = appServicesSource;
        this.adEventUtilSource = adEventUtilSource;
    }

    @Override // sd.c
    public Object get() {
        AdDisplayRegistry adDisplayRegistry = (AdDisplayRegistry) this.adDisplayRegistrySource.get();
        // The processor must be an AdStorageManager, or the cast throws ClassCastException.
        AdStorageManager adUnitResultProcessor = (AdStorageManager) this.adUnitResultProcessorProvider.get();
        TaskExecutorService taskExecutorService = (TaskExecutorService) this.taskExecutorServiceSource.get();
        AppServices appServices = (AppServices) this.appServicesSource.get();
        AdEventJsonBuilder adEventUtil = (AdEventJsonBuilder) this.adEventUtilSource.get();
        s.f(adDisplayRegistry, "adDisplayRegistry");
        s.f(adUnitResultProcessor, "adUnitResultProcessor");
        s.f(taskExecutorService, "taskExecutorService");
        s.f(appServices, "appServices");
        s.f(adEventUtil, "adEventUtil");
        return new SplashAd(adDisplayRegistry, adUnitResultProcessor, taskExecutorService, appServices, adEventUtil, AdUnits.HOT_SPLASH);
    }
}
