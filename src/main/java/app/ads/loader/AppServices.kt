package app.ads.loader

import ads.config.AdProviderService
import ads.config.AdsConfigStore
import ads.config.AdsEnvironmentInfo
import ads.config.ConsentSource
import ads.config.EventLogger
import ads.config.PersistenceService
import ads.verify.TaskExecutorService

/**
 * The services every ad adapter and filter shares: the stored ads config, the consent
 * (legislation) source, the analytics event logger, the ad providers' factories, the app's
 * environment and the task queue the mediation runs on.
 */
class AppServices(
    @JvmField val persistenceService: PersistenceService,
    legislationService: ConsentSource,
    analyticsService: EventLogger,
    @JvmField val adProviderService: AdProviderService,
    appContextService: AdsEnvironmentInfo,
    taskExecutorService: TaskExecutorService,
) {
    @JvmField val consentSource: ConsentSource = legislationService
    @JvmField val eventLogger: EventLogger = analyticsService
    @JvmField val environment: AdsEnvironmentInfo = appContextService
    @JvmField val taskQueue: TaskExecutorService = taskExecutorService

    /** The stored ads config, which the persistence service keeps (an AdsConfigStore). */
    val configRepository: AdsConfigStore
        get() = persistenceService as AdsConfigStore
}
