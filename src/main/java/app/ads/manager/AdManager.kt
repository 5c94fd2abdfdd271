package app.ads.manager

import app.ads.api.AdProviderFactory
import adsdk.AdSdk
import app.ads.settings.AdSettings
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import autonews.AutoNewsAd
import com.ixtenix.felis.ads.banner.AdjustableBanner
import ads.banner2.BannerAd
import com.ixtenix.felis.core.config.domain.Ads
import com.ixtenix.felis.core.config.domain.Transition
import com.ixtenix.felis.ads.dreambubble.DreamBubble
import ixbenia.IxbeNiaGridAd
import com.ixtenix.felis.ads.FullScreenAds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import talbevio.TalbeVioAd
import com.ixtenix.felis.ads.mrec.MediumRectangle
import com.ixtenix.felis.ads.nat.NativeAd
import tracing.ComponentService
import tracing.EventRegistry
import app.remoteconfig.AppConfig
import app.rewarded.RewardedAdSource
import adcore.FrameRenderer
import ads.inventory.Inventory

internal class AdManager internal constructor(
    @JvmField val banner: BannerAd,
    adjustableBanner: AdjustableBanner,
    @JvmField val interstitialAd: FullScreenAds?,
    @JvmField val rewardedAd: FullScreenAds?,
    @JvmField val mediumRectangle: MediumRectangle,
    @JvmField val rewardedAdSource: RewardedAdSource?,
    private val autoNews: AutoNewsAd,
    private val talbeVio: TalbeVioAd,
    dreamBubble: DreamBubble,
    // The splash ad's renderer: null until the mediation builds one.
    private val splashAd: FrameRenderer?,
    @JvmField val nativeAd: NativeAd,
    ixbeNiaGrid: IxbeNiaGridAd,
    private val adSdk: AdSdk?,
    val activity: FragmentActivity,
    private val performanceTracker: ComponentService,
    private val lifecycle: Lifecycle,
    private val config: AppConfig,
) : Inventory, DefaultLifecycleObserver {

    /** The dream bubble; the rewarded host shows its ad through it (app.task.TaskRunnable kind 11). */
    @JvmField
    val dreamBubble: DreamBubble? = dreamBubble

    /**
     * Initializes the ad SDK inside an "InitInventory" trace, then observes the lifecycle. With a
     * null SDK, init is skipped but the observer is still added, so the lifecycle callbacks do
     * nothing. The app's lifecycle is observed too, for the hot splash, and the cold start's
     * splash loads.
     */
    suspend fun initialize(enabled: Boolean, adProviderProxyFactories: ArrayList<AdProviderFactory>) {
        (performanceTracker as EventRegistry).trace("InitInventory") {
            adSdk?.also { sdk ->
                val settings = createAdSettings(true, enabled, adProviderProxyFactories)
                sdk.init(activity.applicationContext, settings)
            }
        }
        // Lifecycle.addObserver must run on the main thread. It runs after SDK init, so pause and
        // resume only reach an initialized SDK.
        withContext(Dispatchers.Main) {
            lifecycle.addObserver(this@AdManager)
            ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycle)
        }
        // The game's start is the app's cold start: the splash shows over it.
        adSdk?.loadSplash(activity)
    }

    /** The app's return from the background (the app started again after a stop) shows the hot splash. */
    private val appLifecycle = object : DefaultLifecycleObserver {
        private var inBackground = false

        override fun onStop(owner: LifecycleOwner) {
            inBackground = true
        }

        override fun onStart(owner: LifecycleOwner) {
            if (inBackground) {
                inBackground = false
                adSdk?.showHotSplash(activity)
            }
        }
    }

    suspend fun updateSettings(enabled: Boolean) {
        // Does nothing when there is no SDK. Only the enabled flag changes.
        adSdk?.updateSettings { it.enabled = enabled }
    }

    private fun createAdSettings(
        isInitial: Boolean,
        enabled: Boolean,
        adProviderProxyFactories: List<AdProviderFactory>,
    ): AdSettings {
        val resources = activity.resources
        val drawableNames = resources.getStringArray(2130903046)
        // Resolves the configured drawable names, skipping those that don't exist
        val drawableIds = ArrayList<Int>()
        for (name in drawableNames) {
            val identifier = resources.getIdentifier(name, "drawable", activity.packageName)
            // getIdentifier returns 0 for a missing name, so only resolvable drawables are passed
            // on.
            if (identifier != 0) {
                drawableIds.add(identifier)
            }
        }
        return AdSettings(
            isInitial,
            enabled,
            resources.getBoolean(2131034120),
            resources.getBoolean(2131034138),
            drawableIds,
            adProviderProxyFactories,
        )
    }

    // Matches the exact transition as well as its wildcard ("*") variants
    suspend fun isTransitionEnabled(from: String, to: String): Boolean {
        val anyToAny = Transition("*", "*")
        val anyToTarget = Transition("*", to)
        val sourceToAny = Transition(from, "*")
        val exact = Transition(from, to)
        // Without an ads config, every transition counts as disabled.
        val ads: Ads = config.getAds() ?: return false
        // Only whether some entry matches matters, so entry order has no effect.
        val match = ads.transitionSettings.transitions.firstOrNull { transition ->
            transition == exact || transition == anyToTarget || transition == sourceToAny || transition == anyToAny
        }
        return match != null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // The SDK is torn down together with the lifecycle owner it observes.
        adSdk?.destroy()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(appLifecycle)
    }

    override fun onPause(owner: LifecycleOwner) {
        val tracker = performanceTracker as EventRegistry
        // The counter suffix gives each call its own trace id, so repeated pauses don't reuse an
        // open trace.
        val traceId = "OnPauseInventory" + tracker.traceCounter.getAndIncrement()
        tracker.startTrace(traceId, "OnPauseInventory")
        try {
            adSdk?.onPause(activity)
        } finally {
            tracker.endTrace(traceId, "OnPauseInventory")
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        val tracker = performanceTracker as EventRegistry
        val traceId = "OnResumeInventory" + tracker.traceCounter.getAndIncrement()
        tracker.startTrace(traceId, "OnResumeInventory")
        try {
            adSdk?.onResume(activity)
        } finally {
            tracker.endTrace(traceId, "OnResumeInventory")
        }
    }
}
