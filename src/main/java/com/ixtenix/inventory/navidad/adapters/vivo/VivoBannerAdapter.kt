package com.ixtenix.inventory.navidad.adapters.vivo

import android.app.Activity
import android.view.View
import ad.display.DisplayMode
import app.ads.api.AdEventListener
import app.ads.api.BannerAdProvider
import app.ads.loader.AppServices
import ads.verify.AsyncTaskQueue
import app.holder2.TaggedHolder
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import callbacks.ResultCallback
import display.BuyInterface
import adconfig.PlacementConfig
import view.size.RemoveListenerAction
import bralatro.AdParamsFactory
import bralatro.VivoPayloadSupplier
import bralatro.VivoPlacementData
import bralatro.VivoSplashInitTask
import java.lang.ref.WeakReference

class VivoBannerAdapter(
    private val appServices: AppServices,
    @JvmField val placements: Map<*,*>,
    @JvmField val extraParams: Map<*,*>?
) : BannerAdProvider {

    /**
     * Built once, on first use, from the "dAB" entry of extraParams.
     */
    val vivoPayloadData: VivoPayloadData by lazy {
        VivoPayloadSupplier(this, 1).invoke() as VivoPayloadData
    }

    val placementData: VivoPlacementData by lazy {
        VivoPayloadSupplier(this, 0).invoke() as VivoPlacementData
    }

    @JvmField
    var view: View? = null
    var ad: UnifiedVivoBannerAd? = null

    // Fixed banner size of 360 x 60
    private val bannerSize = BuyInterface.NORMAL.apply {
        width = 360
        height = 60
    }

    var listenerRef: WeakReference<AdEventListener>? = null

    /**
     * The proxy's own display mode, which the banner unit falls back to; NORMAL (the unit's own
     * fallback) until something sets it.
     */
    var displayMode: DisplayMode = DisplayMode.NORMAL

    /**
     * The banner settings the unit asks before it picks the adaptive mode; no file sets them, so
     * adaptive banners stay off.
     */
    val settings = Settings()

    class Settings {
        val banner = Banner()
    }

    class Banner {
        val adaptive = Adaptive()
    }

    class Adaptive {
        var enabled: Boolean = false
        var supported: Boolean = false
    }
    private var scopeJob: Job? = null

    override suspend fun loadAd(activity: Activity, listener: AdEventListener) {
        // Held weakly so the adapter does not keep the listener alive; the same reference goes
        // into the holder.
        listenerRef = WeakReference(listener)
        ad = UnifiedVivoBannerAd(
            activity,
            AdParamsFactory.createAdParams(placementData.placement),
            TaggedHolder(
                25,
                WeakReference(this),
                listenerRef
            )
        ).apply {
            loadAd()
        }
    }

    override fun destroy() {
        // Cancel the pending show task before the ad it was given is destroyed.
        scopeJob?.cancel()
        ad?.destroy()
    }

    override fun showAd(
        activity: Activity,
        data: PlacementConfig,
        callback: ResultCallback?,
        removeListener: RemoveListenerAction?
    ) {
        // The job is kept so destroy() can cancel it; a second call replaces the reference without
        // cancelling the earlier job.
        scopeJob = (appServices.taskQueue as AsyncTaskQueue).scope.launch {
            VivoSplashInitTask(
                activity,
                this@VivoBannerAdapter,
                callback
            ).run()
        }
    }
}
