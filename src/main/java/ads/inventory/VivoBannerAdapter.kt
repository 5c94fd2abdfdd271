/*
 * Banner adapter built on BaseAdUnit that drives a BannerAdProvider, which every method casts to
 * the Vivo banner proxy. showAd counts the show and optionally prepares IBA. It then launches on
 * the task queue's coroutine scope to build placement params and run AdInitializer, whose onReady
 * loads the banner into the proxy. Display-mode methods read adaptive settings from the proxy,
 * getAdView hands out the proxy's view, and buildAdInfo turns render count, cache timeout and IBA
 * state into an AdapterFilterContext for adapter filters.
 */
package ads.inventory

import ad.display.BaseAdUnit
import ad.display.DisplayMode
import adfilter.AdapterFilterContext
import app.navidad.filter.AdapterFilter
import app.adprovider.IbaSetting
import com.ixtenix.inventory.navidad.o7.config.AdAdapterConfig
import ads.size.BannerSizes
import app.tracking.AdEventTracker
import ads.verify.AsyncTaskQueue
import ads.verify.TaskExecutorService
import app.ads.api.BannerAdProvider
import app.ads.loader.AppServices
import android.app.Activity
import android.view.View
import kotlinx.coroutines.launch
import com.ixtenix.inventory.navidad.adapters.vivo.VivoBannerAdapter as VivoBannerProxy

open class VivoBannerAdapter(
    configuration: AdAdapterConfig,
    val ibaEnabled: Boolean,
    minRefreshInterval: Int,
    maxRefreshInterval: Int,
    optionFlags: Int,
    appLifecycleAwares: List<AdapterFilter>,
    appServices: AppServices,
    taskExecutorService: TaskExecutorService,
    callback: AdEventTracker,
    val proxy: BannerAdProvider,
) : BaseAdUnit(
    configuration.adProviderId,
    configuration.adNetworkId,
    configuration.isTest,
    minRefreshInterval,
    maxRefreshInterval,
    optionFlags,
    appLifecycleAwares,
    appServices,
    taskExecutorService,
    callback,
    configuration.bidPrice,
) {
    val debugMode: Boolean = configuration.isTest

    /**
     * Used as the listener for both AdInitializer and loadAd, so initialization errors and load
     * events reach the same callback.
     */
    val callback = VivoAdCallback(this, 0)

    init {
        // The network id is lowercased first, so "Kidoz" and "KIDOZ" also turn caching off;
        // unlisted networks keep the base capabilities.
        when (configuration.adNetworkId.lowercase()) {
            "kidoz" -> capabilities().supportsCaching = false
            "bytedance" -> capabilities().supportsReload = false
            "bidmachine" -> capabilities().supportsReload = false
        }
    }

    /**
     * The cast throws if proxy is not the Vivo banner proxy.
     */
    final override fun prepare() {
        (proxy as VivoBannerProxy).destroy()
    }

    final override fun resolveDisplayMode(activity: Activity): DisplayMode {
        val bannerProxy = proxy as VivoBannerProxy
        // FIT_PARENT is chosen only when adaptive is enabled, the payload does not set
        // disableAdaptiveBanners to true (null counts as not disabled), and adaptive is supported.
        // Otherwise the proxy's displayMode is used, or NORMAL if that is null.
        return if (!bannerProxy.settings.banner.adaptive.enabled) {
            bannerProxy.displayMode
        } else if (bannerProxy.vivoPayloadData.disableAdaptiveBanners == true) {
            bannerProxy.displayMode
        } else if (!bannerProxy.settings.banner.adaptive.supported) {
            bannerProxy.displayMode
        } else {
            DisplayMode.FIT_PARENT
        } ?: DisplayMode.NORMAL
    }

    final override fun resolveFallbackMode(activity: Activity): DisplayMode? {
        // Fails fast if the proxy is not a Vivo banner proxy
        proxy as VivoBannerProxy
        // apply sets adSize on the MAX_ADAPTIVE value itself rather than a copy, so every holder
        // of that value sees BannerSizes.maxAdaptive.
        return DisplayMode.MAX_ADAPTIVE.apply {
            adSize = BannerSizes.maxAdaptive
        }
    }

    override fun showAd(activity: Activity) {
        // Counted before initialization starts, so buildAdInfo includes shows whose load later
        // fails.
        renderCount.incrementAndGet()

        if (ibaEnabled) {
            // IBA is prepared synchronously, before the coroutine that builds placement params
            // starts.
            ConfigApi.prepareIba(adProviderId, debugMode, appServices)
        }

        val scope = (appServices.taskQueue as AsyncTaskQueue).scope

        // showAd returns at once; initialization and loading run later in the task queue's scope.
        scope.launch {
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
                    (proxy as VivoBannerProxy).loadAd(activity, callback)
                }
            )
        }
    }

    override fun getAdView(): View? {
        val bannerProxy = proxy as VivoBannerProxy
        // onAdShown fires on every call, before the view is returned, even when that view is null.
        bannerProxy.listenerRef?.get()?.onAdShown()
        return bannerProxy.view
    }

    final override fun buildAdInfo(): AdapterFilterContext {
        var iba = IbaSetting.IBA_NOT_SET
        // Example: after three showAd calls this is 3, even if every load failed.
        val displayCount = renderCount.get()
        // Falls back to the ad response's ad unit id when adUnits is null; both missing gives a
        // null sdkName.
        val id = adUnits?.id ?: adResponse?.adUnit?.id
        val cacheTimeOut = cacheTimeout

        if (ibaEnabled) {
            iba = ConfigApi.resolveIba(adProviderId)
        }

        val info = AdapterFilterContext()
        // Field mapping: loadedCount takes the render count, storedCount the cache timeout,
        // sdkReady ibaEnabled and ibaInitialized debugMode.
        info.loadedCount = displayCount
        info.loadCap = -1
        info.adNetwork = adProviderId
        info.ibaSetting = iba
        info.storedCount = cacheTimeOut
        info.storageLimit = 1
        info.sdkReady = ibaEnabled
        info.ibaInitialized = debugMode
        info.sdkName = id
        info.verificationStatus = sessionInfo
        return info
    }
}
