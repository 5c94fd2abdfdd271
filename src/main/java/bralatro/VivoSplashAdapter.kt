package bralatro

import android.app.Activity
import app.ads.api.AdEventListener
import app.ads.api.BannerAdProvider
import callbacks.ResultCallback
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import adconfig.PlacementConfig
import view.size.RemoveListenerAction
import renderer.AdRenderer

/**
 * The vivo splash: the RTB ad of the splash units (ads.inventory.RtbAd) loads through it, and its
 * view, once the SDK hands it over, is the ad's view that the RTB full-page manager shows.
 */
class VivoSplashAdapter(
    private val scope: CoroutineScope,
    val placements: Map<String, String>
) : AdRenderer(), BannerAdProvider {
    /**
     * Built once from the placements map, on first access.
     */
    private val placementData by lazy {
        VivoPlacementData.fromMap(placements)
    }
    private var splashAd: UnifiedVivoSplashAd? = null
    private var listener: WeakReference<AdEventListener?>? = null
    private var job: Job? = null

    override suspend fun loadAd(activity: Activity?, eventListener: AdEventListener?) {
        listener = WeakReference(eventListener)
        val placement = placementData
        val eventListener2 = listener
        // This local shadows the listener field; the splash listener holds the adapter only
        // weakly.
        val listener = VivoSplashAdListener(WeakReference(this), eventListener2)
        // The splash ad is created on the main thread.
        splashAd = withContext(Dispatchers.Main, splashLoader(SplashAdLoader(activity, placement, listener, null)))
    }

    override fun destroy() {
        job?.cancel()
        // Cancels a pending init job and releases the SDK splash ad before dropping the view.
        splashAd?.destroy()
        adView = null
    }

    override fun showAd(
        activity: Activity,
        data: PlacementConfig,
        callback: ResultCallback?,
        removeListener: RemoveListenerAction?
    ) {
        // Placement data is read on the scope's dispatcher; only the init action is moved to the
        // main thread.
        job = scope.launch {
            val appId = placementData.appId
            withContext(Dispatchers.Main, initAction(AdInitAction(callback, appId, activity, null)))
        }
    }

    // SplashAdLoader is the suspend block that builds and loads the splash ad.
    @Suppress("UNCHECKED_CAST")
    private fun splashLoader(block: SplashAdLoader): suspend CoroutineScope.() -> UnifiedVivoSplashAd =
        block as suspend CoroutineScope.() -> UnifiedVivoSplashAd
}
