/*
 * Runs the same initialize-then-load flow as the interstitial, but with a BannerAdProvider proxy,
 * and it implements AdAdapter. One RtbListener receives the initialization and load callbacks. The
 * launched coroutine is not stored, so prepare only destroys the proxy. renderer exposes the proxy
 * when it is also an AdRenderer. hidden passes the stored show callback's onAdHidden at most once
 * for each stored callback.
 */
package ads.inventory

import android.app.Activity

import app.tracking.AdEventTracker

import ads.verify.AsyncTaskQueue
import ads.verify.TaskExecutorService

import app.adprovider.AdAdapter
import app.adprovider.AdProvider
import app.adprovider.IbaSetting

import app.ads.api.BannerAdProvider

import app.ads.loader.AppServices

import adfilter.AdapterFilterContext

import app.navidad.filter.AdapterFilter

import kotlinx.coroutines.launch

internal class RtbAd(
    adProviderId: String?,
    adNetworkName: String,
    testMode: Boolean,
    private val biddingEnabled: Boolean,
    priority: Int,
    filters: List<AdapterFilter>,
    appServices: AppServices,
    taskExecutorService: TaskExecutorService,
    eventTracker: AdEventTracker,
    private val proxy: BannerAdProvider,
    bidPrice: Double?
) : AdProvider(
    adProviderId,
    adNetworkName,
    testMode,
    priority,
    filters,
    appServices,
    taskExecutorService,
    eventTracker,
    bidPrice
), AdAdapter {

    /**
     * Created once per ad and handed to both AdInitializer.initialize and proxy.loadAd.
     */
    private val listener = RtbListener(this)
    /**
     * Keeps the constructor's test flag as a property so that buildAdInfo can read it.
     */
    private val testMode = testMode

    /** The renderer the RTB full-page manager shows the ad through: the proxy that renders the ad's view. */
    var renderer: renderer.AdRenderer? = proxy as? renderer.AdRenderer

    /**
     * When bidding is off, no config is registered and the launch goes straight to initialization.
     */
    override fun showAd(activity: Activity) {
        if (biddingEnabled) {
            registerConfig(adNetworkName, testMode, appServices)
        }
        (appServices.taskQueue as AsyncTaskQueue).scope.launch {
            // Once initialization finishes, the proxy is loaded with the same listener that
            // received the initialization callbacks.
            AdInitializer.initialize(
                activity,
                proxy,
                adNetworkName,
                getPlacementConfig(
                    adNetworkName,
                    testMode,
                    appServices.consentSource
                ),
                appServices.consentSource,
                listener
            ) { proxy.loadAd(activity, listener) }
        }
    }

    override fun buildAdInfo(): AdapterFilterContext {
        // Prefers the configured unit's id over the response's unit id.
        val adUnitId = adUnits?.id ?: adResponse?.adUnit?.id
        val ibaSetting = if (biddingEnabled) getIbaSetting(adNetworkName) else IbaSetting.IBA_NOT_SET
        return AdapterFilterContext().apply {
            adNetwork = this@RtbAd.adNetworkName
            this.sdkName = adUnitId
            this.ibaSetting = ibaSetting
            this.storedCount = 0
            this.storageLimit = 1
            this.sdkReady = this@RtbAd.biddingEnabled
            // Maps the test flag into ibaInitialized and the bidding flag into sdkReady, mirroring
            // the interstitial.
            this.ibaInitialized = this@RtbAd.testMode
            verificationStatus = this@RtbAd.sessionInfo
            loadedCount = -1
            loadCap = -1
        }
    }

    override fun prepare() {
        // No load job is tracked here, so this only destroys the proxy.
        proxy.destroy()
    }

    /** The shown splash has ended (its time is over or it was skipped): its manager hears it, once. */
    fun hidden() {
        val hooks = adState.showCallback ?: return
        // The callback is cleared before it is invoked. A second call, or a re-entrant call from
        // onAdHidden, then finds null and returns at the line above.
        adState.showCallback = null
        hooks.onAdHidden(this)
    }
}
