/*
 * Builds or reuses the shared service container, copies its ad-unit providers and services onto
 * the Navidad instance, configures persistence and starts startup work before signalling
 * readiness. Control runs top to bottom in one coroutine: wiring, adapter registration,
 * persistence setup, an optional background config refresh, provider loading, config observation,
 * then the main-thread startup block. Only after all of that is initComplete completed, which
 * releases the show and preload functions in this package that await it. Any exception along the
 * way, such as a failed cast, skips that completion and leaves those callers suspended.
 */
package app.ads.loader

import ad.factory.AdServiceContainer
import ad.factory.ControllerHolder
import app.ads.api.AdProviderFactory
import app.ads.settings.AdSettings
import ads.config.AdProviderService
import ads.config.AdapterProxyRegistry
import ads.config.AdsConfigStore
import ads.config.ConsentSource
import ads.config.PersistenceService
import ads.config.PersistenceServiceImpl
import ads.config.UpdateService
import lifecycle.AppLifecycleHolder
import util.ContinuationUtils
import ads.verify.TaskExecutorService
import android.content.Context
import com.ixtenix.inventory.navidad.O7AdsNavidad
import app.di.DoubleCheck
import felis.di.ServiceLocator
import java.beans.PropertyChangeSupport
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Initializes all Navidad services.
 */
internal suspend fun CoroutineScope.initializeNavidad(
    navidad: O7AdsNavidad,
    context: Context,
    config: AdSettings,
) {
    // Create property change support
    navidad.propertyChangeSupport = PropertyChangeSupport(this)

    // Initialize DI container
    if (ControllerHolder.instance == null) {
        // The container is created only on the first call, and later calls reuse it, so the
        // context, property change support and settings passed on a later call are not given to
        // it.
        ControllerHolder.instance = AdServiceContainer(
            ControllerHolder(),
            context,
            navidad.propertyChangeSupport,
            config,
        )
    }

    val container = ControllerHolder.instance
        ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")

    // Wire up ad providers
    navidad.defaultInterstitial = DoubleCheck.lazy(container.selectorIxbeNiaB)
    // Providers are wrapped with DoubleCheck.lazy and are read through get() by the show functions
    // only after initComplete.
    navidad.defaultBanner = DoubleCheck.lazy(container.selectorDisplayB)
    navidad.adjustableBanner = DoubleCheck.lazy(container.selectorDisplay)
    navidad.defaultAutoNews = DoubleCheck.lazy(container.selectorIxbeNia)
    navidad.defaultTalbeVio = DoubleCheck.lazy(container.selectorDisplayLink)
    navidad.defaultDreamBubble = DoubleCheck.lazy(container.selectorDisplayDetail)
    navidad.defaultRewarded = DoubleCheck.lazy(container.selectorCompliance)
    navidad.ttftvMrec = DoubleCheck.lazy(container.selectorDisplayPair)
    navidad.defaultNative = DoubleCheck.lazy(container.selectorNative)
    navidad.defaultSplash = DoubleCheck.lazy(container.selectorSplash)
    navidad.hotSplash = DoubleCheck.lazy(container.selectorDisplayFlag)
    navidad.defaultIxbeNiaGrid = DoubleCheck.lazy(container.selectorIxbeNiaGrid)

    // Wire up services
    navidad.context = container.context
    // Each as-cast throws ClassCastException on an unexpected type, which aborts initialization
    // before initComplete is completed.
    navidad.appServices = container.appServicesProvider.get() as AppServices
    navidad.updateService = container.environmentFactoryProvider.get() as UpdateService
    navidad.taskExecutorService = container.sessionProvider.get() as TaskExecutorService
    navidad.persistenceService = container.fallbackProvider.get() as PersistenceService
    // Overwrites the instance created at the top of this function with the container's own.
    navidad.propertyChangeSupport = container.propertyChangeSupport
    navidad.lifecycleObserver = container.lifecycleObserver.get() as AppLifecycleHolder
    navidad.externalTracker = DoubleCheck.lazy(container.serviceLoaderProvider)
    navidad.environmentInfo = ServiceLocator.getComplianceState()
    navidad.settings = container.adConfigHolder
    navidad.adProviderService = container.errorReporterRegistry.get() as AdProviderService
    navidad.legislationService = container.complianceRepositoryProvider.get() as ConsentSource

    // Set up dispatchers
    val mainDispatcher = Dispatchers.Main
    ContinuationUtils.checkNotNullFromProvides(mainDispatcher)
    navidad.mainDispatcher = mainDispatcher

    // Register ad adapter proxies
    for (adProvider in config.adProviderProxyFactories) {
        // Each factory is registered through the provider service used as an adapter proxy
        // registry, and an empty list registers nothing.
        val registry = navidad.adProviderService as AdapterProxyRegistry
        registry.registerAdapterProxy(adProvider as AdProviderFactory)
    }

    // Config provider
    val configProvider = ServiceLocator.getConfigProvider()
    ContinuationUtils.checkNotNullFromProvides(configProvider)

    // Initialize persistence
    val envInfo = navidad.environmentInfo
    // Persistence receives the context passed in rather than the container's, along with the
    // config provider and the environment info read from ServiceLocator above.
    val persistence = navidad.persistenceService as PersistenceServiceImpl
    persistence.context = context
    persistence.felisConfig = configProvider
    persistence.environmentInfo = envInfo

    // Load the cached ads config if one exists
    val updateService = navidad.updateService
    val adsConfigStore = updateService.store as AdsConfigStore
    val storeContext = adsConfigStore.context
        ?: throw UninitializedPropertyAccessException("lateinit property context has not been initialized")
    val configFile = File(storeContext.getFilesDir(), "adsConfig.json")
    // The refresh runs only when a cached adsConfig.json exists in the store context's files
    // directory. It is launched on IO in the update service's scope and not awaited, so
    // initComplete can complete before it finishes.
    if (configFile.exists()) {
        updateService.scope.launch(Dispatchers.IO) {
            updateService.refresh()
        }
    }

    // Register ad provider services
    val services = navidad.appServices
    navidad.loadNavidadAdProviders(services)

    // Observe config/flag changes
    navidad.observeFelisConfigChanges(configProvider)

    // Run the startup block on the main dispatcher
    withContext(navidad.mainDispatcher) {
        // This call suspends until the startup block returns on the main dispatcher, and only then
        // does initialization continue.
        navidadStartupCoroutine(navidad)
    }

    navidad.initComplete.complete(Unit)
}

/**
 * The startup block that initializeNavidad runs on the main dispatcher before it completes
 * initComplete.
 */
internal suspend fun navidadStartupCoroutine(navidad: O7AdsNavidad) {
    // LiveData is observed on the main thread only; each ads config the remote config brings is
    // stored for the ad units.
    navidad.adsConfigChanges?.observeForever { navidad.applyAdsConfig(it) }
}
