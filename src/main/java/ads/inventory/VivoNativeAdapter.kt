/*
 * Runs the native unit on top of BaseAdUnit, with ids, test flag and bid price taken from the
 * adapter config. A show starts an asynchronous chain: it builds a placement, initializes the
 * network, then loads the proxy's ad with a kind-0 VivoAdCallback. That callback marks the unit
 * loaded and finished once the ad is ready. buildAdInfo reports the unit's counters to the adapter
 * filters.
 */
package ads.inventory

import ad.display.BaseAdUnit
import adfilter.AdapterFilterContext
import app.navidad.filter.AdapterFilter
import app.adprovider.IbaSetting
import com.ixtenix.inventory.navidad.o7.config.AdAdapterConfig
import app.tracking.AdEventTracker
import ads.verify.AsyncTaskQueue
import ads.verify.TaskExecutorService
import app.ads.loader.AppServices
import android.app.Activity
import android.view.View
import bralatro.VivoNativeController
import kotlinx.coroutines.launch

/**
 * The native unit's vivo adapter (AdapterFactory's NATIVE branch): its load initializes the
 * network and loads the proxy's native ad; its view is the loaded ad's view, which the ad SDK's
 * showNative puts where the game asks.
 */
class VivoNativeAdapter(
    configuration: AdAdapterConfig,
    priority: Int,
    appLifecycleAwares: List<AdapterFilter>,
    appServices: AppServices,
    taskExecutorService: TaskExecutorService,
    callback: AdEventTracker,
    val proxy: VivoNativeController,
) : BaseAdUnit(
    configuration.adProviderId,
    configuration.adNetworkId,
    configuration.isTest,
    priority,
    0,
    0,
    appLifecycleAwares,
    appServices,
    taskExecutorService,
    callback,
    configuration.bidPrice,
) {
    val debugMode: Boolean = configuration.isTest

    /**
     * Kind 0 makes VivoAdCallback treat this unit like a banner: a ready ad marks it loaded and
     * finishes it, and a close dismisses it.
     */
    val callback = VivoAdCallback(this, 0)

    override fun prepare() {
        proxy.destroy()
    }

    override fun showAd(activity: Activity) {
        // The count rises before the launch, so buildAdInfo's loadedCount includes shows whose
        // initialization never completes.
        renderCount.incrementAndGet()
        (appServices.taskQueue as AsyncTaskQueue).scope.launch {
            val params = ConfigApi.createPlacement(adProviderId, debugMode, appServices.consentSource)
            // onReady loads the ad with the same callback, so the load result comes back to this
            // unit.
            AdInitializer.initialize(
                activity = activity,
                adProvider = proxy,
                adUnitId = adProviderId,
                placement = params,
                consent = appServices.consentSource,
                listener = callback,
                onReady = { proxy.loadAd(activity, callback) }
            )
        }
    }

    override fun getAdView(): View? {
        // Each call reports a show again, but only while the proxy still holds its listener.
        proxy.listenerRef?.get()?.onAdShown()
        return proxy.view
    }

    override fun buildAdInfo(): AdapterFilterContext {
        val info = AdapterFilterContext()
        info.loadedCount = renderCount.get()
        info.loadCap = -1
        info.adNetwork = adProviderId
        info.ibaSetting = IbaSetting.IBA_NOT_SET
        info.storedCount = cacheTimeout
        info.storageLimit = 1
        info.sdkReady = false
        info.ibaInitialized = debugMode
        // This is null when neither the unit's ids nor the ad response give one.
        info.sdkName = adUnits?.id ?: adResponse?.adUnit?.id
        info.verificationStatus = sessionInfo
        return info
    }
}
