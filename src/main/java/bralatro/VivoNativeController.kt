/*
 * Loading and showing are separate steps: loadAd builds the vivo ad with a listener that stores
 * the ready view and forwards the ad's events, while showAd only runs the vivo SDK's init block on
 * the main thread. The state they share is the listener reference, the ad, the view and the show
 * job, which destroy releases.
 */
package bralatro

import android.app.Activity
import android.view.View
import app.ads.api.AdEventListener
import app.ads.api.AdProvider
import app.ads.errors.AdLoadError
import callbacks.ResultCallback
import adconfig.PlacementConfig
import com.vivo.mobilead.unified.base.VivoAdError
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import view.size.RemoveListenerAction

/**
 * The vivo native ad's proxy (VivoNativeFactory): it loads a vivo native express ad for its
 * placement and keeps the ad's view, which the native unit's adapter hands out. As the banner's
 * proxy does, it reports the ready view as onAdClosed and its showing as onAdLoaded.
 */
class VivoNativeController(
    private val scope: CoroutineScope,
    val placements: Map<String, Any?>
) : AdProvider {
    /**
     * The placement map is parsed on first use, by the first load or show, not in the constructor.
     */
    private val placementData by lazy { VivoPlacementData.fromMap(placements) }
    private var ad: UnifiedVivoNativeExpressAd? = null
    private var job: Job? = null
    var listenerRef: WeakReference<AdEventListener>? = null

    /** The loaded ad's view, null until one is ready. */
    var view: View? = null

    override suspend fun loadAd(activity: Activity, listener: AdEventListener) {
        // Held weakly, so once the listener is collected each later vivo event is dropped rather
        // than keeping it alive.
        val ref = WeakReference(listener)
        listenerRef = ref
        ad = UnifiedVivoNativeExpressAd(
            activity,
            AdParamsFactory.createAdParams(placementData.placement),
            object : UnifiedVivoNativeExpressAdListener {
                override fun onAdReady(view: VivoNativeExpressView) {
                    // The view is stored before the listener hears of it, so a listener reading
                    // view then finds it set.
                    this@VivoNativeController.view = view
                    ref.get()?.onAdClosed()
                }

                override fun onAdFailed(error: VivoAdError) {
                    // Load failures go out as error 9, with vivo's code and message joined as
                    // text: code 1 and message "x" give "1, x".
                    ref.get()?.addCallback(AdLoadError(9, "${error.code}, ${error.msg}"))
                }

                override fun onAdShow(view: VivoNativeExpressView) {
                    ref.get()?.onAdLoaded()
                }

                override fun onAdClick(view: VivoNativeExpressView) {
                    ref.get()?.onAdClicked()
                }

                override fun onAdClose(view: VivoNativeExpressView) {
                }
            }
        ).apply { loadAd() }
    }

    /**
     * Cancels a show still running and releases the vivo ad; view keeps its last value.
     */
    override fun destroy() {
        job?.cancel()
        ad?.destroy()
    }

    override fun showAd(
        activity: Activity,
        data: PlacementConfig,
        callback: ResultCallback?,
        removeListener: RemoveListenerAction?
    ) {
        // The job is kept so destroy can cancel it; a second show replaces the reference.
        job = scope.launch {
            val appId = placementData.appId
            withContext(Dispatchers.Main, initAction(AdInitAction(callback, appId, activity, null)))
        }
    }
}
