/*
 * Full-page adapter built on BaseFullpageAd that drives a ShowableAd proxy. showAd launches
 * initialization and loading on the task queue's scope and stores the Job, so prepare can cancel a
 * pending load before destroying the proxy. doShow later displays whatever the proxy loaded.
 * getExtras exposes the config's ext map, and buildAdInfo reports IBA state with fixed counts.
 */
package ads.inventory

import ads.fullpage.BaseFullpageAd
import adfilter.AdapterFilterContext
import app.navidad.filter.AdapterFilter
import app.adprovider.IbaSetting
import com.ixtenix.inventory.navidad.o7.config.AdAdapterConfig
import app.tracking.AdEventTracker
import ads.verify.AsyncTaskQueue
import ads.verify.TaskExecutorService
import app.ads.api.ShowableAd
import app.ads.loader.AppServices
import android.app.Activity
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

open class VivoInterstitialAdapter(
    configuration: AdAdapterConfig,
    val ibaEnabled: Boolean,
    retriesOnNoConnection: Int?,
    appLifecycleAwares: List<AdapterFilter>?,
    appServices: AppServices,
    taskExecutorService: TaskExecutorService,
    eventPublisher: AdEventTracker,
    val proxy: ShowableAd,
) : BaseFullpageAd(
    configuration.adProviderId,
    configuration.adNetworkId,
    configuration.isTest,
    retriesOnNoConnection ?: 1,
    appLifecycleAwares,
    appServices,
    taskExecutorService,
    eventPublisher,
    configuration.bidPrice,
) {
    /**
     * Holds the running load so prepare can cancel it.
     */
    var job: Job? = null
    /**
     * Taken from configuration.isTest; it is passed to IBA preparation and placement creation, and
     * reported as ibaInitialized.
     */
    val debugMode: Boolean = configuration.isTest

    val callback = VivoAdCallback(this, 1)

    /** The config the adapter was built from; its extras are the config's [AdAdapterConfig.ext]. */
    val adConfig: AdAdapterConfig? = configuration

    init {
        // Matches the provider id exactly, with no lowercasing, unlike the banner adapter's
        // network-id check.
        when (configuration.adProviderId) {
            "kidoz" -> capabilities().supportsCaching = false
        }
    }

    final override fun prepare() {
        // Cancelling before destroy stops the queued load. Once the job is cancelled, ensureActive
        // in onReady throws, so loadAd never runs on a destroyed proxy.
        job?.cancel()
        job = null
        proxy.destroy()
    }

    override fun getExtras(): Map<String, String> {
        val extras = adConfig?.extras
        // Always builds a new map; a null config leaves the result empty.
        return emptyMap<String, String>() + (extras ?: emptyMap())
    }

    override fun showAd(activity: Activity) {
        if (ibaEnabled) {
            ConfigApi.prepareIba(adProviderId, debugMode, appServices)
        }
        val scope = (appServices.taskQueue as AsyncTaskQueue).scope

        // Each call overwrites job, so prepare cancels only the most recent launch.
        job = scope.launch {
            val params = ConfigApi.createPlacement(
                adProviderId,
                debugMode,
                appServices.consentSource,
            )
            AdInitializer.initialize(
                activity = activity,
                adProvider = proxy,
                adUnitId = adProviderId,
                placement = params,
                consent = appServices.consentSource,
                listener = callback,
                onReady = {
                    coroutineContext.ensureActive()
                    proxy.loadAd(activity, callback)
                }
            )
            // The job is cleared only if it still refers to this coroutine, so a newer launch's
            // job stays cancellable.
            if (job === coroutineContext[Job]) job = null
        }
    }

    override fun doShow(activity: Activity) {
        proxy.show(activity)
    }

    final override fun buildAdInfo(): AdapterFilterContext {
        var iba = IbaSetting.IBA_NOT_SET
        val id = adUnits?.id ?: adResponse?.adUnit?.id

        if (ibaEnabled) {
            iba = ConfigApi.resolveIba(adProviderId)
        }

        val info = AdapterFilterContext()
        // Unlike the banner adapter, loadedCount is fixed at -1 and storedCount at 0 here,
        // regardless of how many shows occurred.
        info.loadedCount = -1
        info.loadCap = -1
        info.adNetwork = adProviderId
        info.ibaSetting = iba
        info.storedCount = 0
        info.storageLimit = 1
        info.sdkReady = ibaEnabled
        info.ibaInitialized = debugMode
        info.sdkName = id
        info.verificationStatus = sessionInfo
        return info
    }
}

/**
 * Private to this file, so getExtras reads ext through adConfig without exposing the alias.
 */
private val AdAdapterConfig.extras: Map<String, String>
    get() = ext
