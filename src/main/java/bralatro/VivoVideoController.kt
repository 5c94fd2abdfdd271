/*
 * Loads and shows a Vivo video ad through the same interstitial SDK class. It uses the same
 * placement parsing, weak listener and cancellable showAd job as the interstitial controller.
 * Unlike that controller, its ad listener uses mode 1, so closing does not notify
 * AppHolder.appInfo, and show plays the video without registering the activity host.
 */
package bralatro

import android.app.Activity
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd
import app.ads.api.AdEventListener
import app.ads.api.ShowableAd
import callbacks.ResultCallback
import adconfig.PlacementConfig
import view.size.RemoveListenerAction
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VivoVideoController(
    private val scope: CoroutineScope,
    val placements: Map<String, Any?>
) : ShowableAd {
    private var ad: UnifiedVivoInterstitialAd? = null
    private var callbackRef: WeakReference<AdEventListener>? = null
    private val placementData by lazy { VivoPlacementData.fromMap(placements) }
    private var job: Job? = null

    override suspend fun loadAd(activity: Activity, callback: AdEventListener) {
        callbackRef = WeakReference(callback)
        ad = UnifiedVivoInterstitialAd(
            activity,
            AdParamsFactory.createAdParams(placementData.placement),
            VivoAdListener(1, callbackRef)
        ).apply {
            // The media listener is attached before loadVideoAd so it is in place once loading
            // starts, and it shares the same weak listener reference.
            setMediaListener(VivoVideoListener(0, callbackRef))
            loadVideoAd()
        }
    }

    override fun destroy() {
        job?.cancel()
        ad = null
    }

    override fun showAd(
        activity: Activity,
        data: PlacementConfig,
        debug: ResultCallback?,
        removeCallback: RemoveListenerAction?
    ) {
        job = scope.launch {
            val appId = this@VivoVideoController.placementData.appId
            withContext(Dispatchers.Main, initAction(AdInitAction(debug, appId, activity, null)))
        }
    }

    override fun show(activity: Activity) {
        callbackRef?.get()?.onRewarded()
        // Nothing is shown if loadAd never ran or destroy has cleared the ad.
        ad?.let { adInstance -> adInstance.showVideoAd(activity) }
    }

}
