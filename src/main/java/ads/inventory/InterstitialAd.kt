/*
 * Wraps a ShowableAd proxy as a full-page ad. showAd may first register the bidding config, then
 * launches a coroutine on the task queue's scope that initializes the network and loads the proxy.
 * One callback object hears both steps. The running launch is kept in loadJob so prepare can
 * cancel a pending load before it destroys the proxy. buildAdInfo builds the filter context from
 * the unit id, the IBA setting and fixed counters.
 */
package ads.inventory

import android.app.Activity

import app.tracking.AdEventTracker

import ads.fullpage.BaseFullpageAd

import com.ixtenix.inventory.navidad.o7.config.AdAdapterConfig

import ads.verify.AsyncTaskQueue
import ads.verify.TaskExecutorService

import app.adprovider.IbaSetting

import app.ads.api.ShowableAd

import app.ads.loader.AppServices

import adfilter.AdapterFilterContext

import app.navidad.filter.AdapterFilter

import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

internal open class InterstitialAd(
    config: AdAdapterConfig,
    private val biddingEnabled: Boolean,
    priority: Int?,
    filters: List<AdapterFilter>,
    appServices: AppServices,
    taskExecutorService: TaskExecutorService,
    eventTracker: AdEventTracker,
    private val proxy: ShowableAd
) : BaseFullpageAd(
    config.adProviderId,
    config.adNetworkId,
    config.isTest,
    priority ?: 1,
    filters,
    appServices,
    taskExecutorService,
    eventTracker,
    config.bidPrice
) {

    /**
     * The same instance goes to initialization and to loadAd, so both report to one receiver.
     */
    private val callback = AdCallback(this, 2)
    private val testMode = config.isTest
    /**
     * Set while the launched load is running, and cleared when it ends or when prepare runs.
     */
    private var loadJob: Job? = null

    init {
        // Ads from this provider id start with caching turned off.
        if (config.adProviderId == "kidoz") {
            capabilities().supportsCaching = false
        }
    }

    override fun showAd(activity: Activity) {
        // Registration runs synchronously, before the coroutine starts, and only when bidding is
        // enabled.
        if (biddingEnabled) {
            registerConfig(adNetworkName, testMode, appServices)
        }
        loadJob = (appServices.taskQueue as AsyncTaskQueue).scope.launch {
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
                callback
            ) {
                // Stop here if the load job was cancelled meanwhile
                ensureActive()
                proxy.loadAd(activity, callback)
            }
            // Reached only when initialize returns normally, so a finished load leaves nothing for
            // prepare to cancel.
            loadJob = null
        }
    }

    override fun doShow(activity: Activity) {
        proxy.show(activity)
    }

    override fun prepare() {
        // Cancelling first makes the ensureActive check stop the block before loadAd reaches the
        // proxy destroyed on the next lines.
        loadJob?.cancel()
        loadJob = null
        proxy.destroy()
    }

    override fun buildAdInfo(): AdapterFilterContext {
        // Uses the configured unit's id first, then the id from the ad response; it is null when
        // neither is present.
        val adUnitId = adUnits?.id ?: adResponse?.adUnit?.id
        // Without bidding, the setting is IBA_NOT_SET and getIbaSetting is not called.
        val ibaSetting = if (biddingEnabled) getIbaSetting(adNetworkName) else IbaSetting.IBA_NOT_SET
        return AdapterFilterContext().apply {
            adNetwork = this@InterstitialAd.adNetworkName
            this.sdkName = adUnitId
            this.ibaSetting = ibaSetting
            this.storedCount = 0
            this.storageLimit = 1
            // sdkReady takes the bidding flag and ibaInitialized takes the test flag, exactly as
            // written.
            this.sdkReady = this@InterstitialAd.biddingEnabled
            this.ibaInitialized = this@InterstitialAd.testMode
            verificationStatus = this@InterstitialAd.sessionInfo
            loadedCount = -1
            loadCap = -1
        }
    }
}
