/*
 * Wraps a vivo rewarded video ad behind ShowableAd. loadAd builds the SDK ad, attaches listeners
 * that hold the caller's event listener only weakly, and starts loading. showAd launches SDK
 * initialization on the main thread in the given scope, and show plays the loaded ad. loadAd must
 * run before show; otherwise show reports an error instead of playing.
 */
package bralatro

import android.app.Activity
import app.ads.api.AdEventListener
import app.ads.api.ShowableAd
import callbacks.ResultCallback
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd
import app.ads.errors.AdPlayError
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import adconfig.PlacementConfig
import view.size.RemoveListenerAction

class VivoRewardedAdapter(
    private val scope: CoroutineScope,
    val placements: Map<String, String>
) : ShowableAd {
    /**
     * Parsed once, on first use, from the placements map; both loading and init read it.
     */
    private val placementData by lazy {
        VivoPlacementData.fromMap(placements)
    }
    private var rewardVideoAd: UnifiedVivoRewardVideoAd? = null
    /**
     * Weak so the adapter does not keep the listener alive; once it is collected, get() returns
     * null and the event calls are skipped.
     */
    private var listener: WeakReference<AdEventListener?>? = null
    private var loadJob: Job? = null

    override suspend fun loadAd(activity: Activity?, eventListener: AdEventListener?) {
        listener = WeakReference(eventListener)
        val placement = placementData
        val eventListenerRef = listener
        val adListener = RewardVideoAdListener(eventListenerRef)
        val mediaListener = VivoVideoListener(1, eventListenerRef)
        val params = AdParamsFactory.createAdParams(placement.placement)
        val ad = UnifiedVivoRewardVideoAd(activity, params, adListener)
        ad.setMediaListener(mediaListener)
        ad.loadAd()
        rewardVideoAd = ad
    }

    override fun destroy() {
        loadJob?.cancel()
        rewardVideoAd = null
    }

    override fun showAd(
        activity: Activity,
        data: PlacementConfig,
        callback: ResultCallback?,
        removeListener: RemoveListenerAction?
    ) {
        loadJob = scope.launch {
            val appId = placementData.appId
            withContext(Dispatchers.Main, initAction(AdInitAction(callback, appId, activity, null)))
        }
    }

    override fun show(activity: Activity) {
        listener?.get()?.onRewarded()
        val ad = rewardVideoAd
        if (ad != null) {
            ad.showAd(activity)
        } else {
            // Error code 4 goes to the listener when show runs before loadAd or after destroy has
            // cleared the ad.
            listener?.get()?.setDelegate(AdPlayError(4, "show with a null reward video ad"))
        }
    }
}
