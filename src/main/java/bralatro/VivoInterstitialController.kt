/*
 * Loads and shows a Vivo interstitial ad for one placement, which is read lazily from the
 * placements map. loadAd must run first: it stores the caller's listener weakly, builds the SDK ad
 * with a mode-0 VivoAdListener and starts loading. show then displays that ad and hands the
 * activity to AppHolder.appInfo. destroy cancels the showAd job and drops the ad, after which show
 * does nothing.
 */
package bralatro

import android.app.Activity
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd
import app.ads.api.AdEventListener
import app.ads.api.ShowableAd
import app.holder.DisplayUtils
import callbacks.ResultCallback
import adconfig.PlacementConfig
import view.size.RemoveListenerAction
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VivoInterstitialController(
    private val scope: CoroutineScope,
    val placements: Map<String, Any?>
) : ShowableAd {
    private var ad: UnifiedVivoInterstitialAd? = null
    private var callbackRef: WeakReference<AdEventListener>? = null
    /**
     * Parsed on first use, so the map is read only when loadAd or showAd first needs it.
     */
    private val placementData by lazy { VivoPlacementData.fromMap(placements) }
    private var job: Job? = null

    override suspend fun loadAd(
        activity: Activity,
        callback: AdEventListener
    ) {
        callbackRef = WeakReference(callback)
        ad = UnifiedVivoInterstitialAd(
            activity,
            AdParamsFactory.createAdParams(placementData.placement),
            VivoAdListener(0, callbackRef)
        ).apply { loadAd() }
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
        // The job is kept so that destroy can cancel this launch, and the work from initAction
        // runs on the main dispatcher.
        job = scope.launch {
            val appId = this@VivoInterstitialController.placementData.appId
            withContext(Dispatchers.Main, initAction(AdInitAction(debug, appId, activity, null)))
        }
    }

    override fun show(activity: Activity) {
        callbackRef?.get()?.onRewarded()
        ad?.let { adInstance ->
            adInstance.showAd()
            DisplayUtils.getHost(activity).register(AppHolder.appInfo)
            AppHolder.appInfo.navigate(activity)
        }
    }
}
