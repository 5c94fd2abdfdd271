package app.ads.loader

import ad.display.AdContainer
import ad.display.AdDisplayTask
import adsdk.AdSdk
import ads.verify.AsyncTaskQueue
import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import app.ads.settings.AdSettings
import app.dispatch3.MultiTypeHandler
import app.http.MultiPurposeHelper
import app.rtb.ContainerRequest
import banner.BannerHolder
import app.adcache.AdUnitQueue
import app.rewarded.RewardedHolder
import ads.interstitial.InterstitialAdUnit
import ads.splash.HotSplashAdUnit
import app.dispatch.DispatchRunnable
import listener.AdShowListener
import callbacks.AdCallback
import ad.display.BaseAdUnit
import android.view.View
import android.view.ViewGroup
import app.adcache.AdUnitState
import app.core.helpers.MultiRoleHelper
import app.placement.PlacementState
import com.ixtenix.inventory.api.core.AdUnits
import com.ixtenix.inventory.navidad.O7AdsNavidad
import com.ixtenix.inventory.navidad.core.common.running.ContainerDisplayStates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The activity's ad SDK over the Navidad inventory: init starts the inventory, and every other
 * call waits for it through the loader functions of this package. The banner calls work on the
 * default banner unit: its controller loads the ad through the mediation, and its ad container
 * shows it in the container the activity gives.
 */
class NavidadAdSdk(private val scope: CoroutineScope) : AdSdk {
    val navidad = O7AdsNavidad()

    /** The default banner's container, which shows the unit's stored ad again once a load finishes. */
    private val bannerLoaded = object : AdCallback {
        override fun onLoadRequested(adUnits: AdUnits) {
        }

        override fun onLoadCompleted(adUnits: AdUnits) {
            // Task 5 schedules the next display when the container is showing. A load that stored
            // no ad waits for the container's retry timer, which loads again.
            val banner = navidad.defaultBanner.get() as BannerHolder
            if ((banner.loader.adStorageController as AdUnitQueue).countReady() > 0) {
                (banner.adUnit.taskExecutor as AsyncTaskQueue).trySend(AdDisplayTask(banner.adUnit, 5))
            }
        }
    }

    private fun bannerContainer(): AdContainer = (navidad.defaultBanner.get() as BannerHolder).adUnit

    override fun init(context: Context, settings: AdSettings) {
        // Initialization reads files and builds the ad graph, so it runs off the main thread.
        scope.launch(Dispatchers.Default) {
            initializeNavidad(navidad, context, settings)
        }
    }

    override fun updateSettings(update: Function1<in AdSettings, Unit>) {
        scope.launch {
            navidad.initComplete.await()
            update(navidad.settings as AdSettings)
        }
    }

    override fun onPause(activity: Activity) {
        scope.launch {
            navidad.initComplete.await()
            // Task 7 moves the container to PAUSE, which hides the banner and stops its timer.
            val container = bannerContainer()
            (container.taskExecutor as AsyncTaskQueue).postOnMain(AdDisplayTask(container, 7))
        }
    }

    override fun onResume(activity: Activity) {
        scope.launch {
            navidad.initComplete.await()
            withContext(Dispatchers.Main) {
                val container = bannerContainer()
                container.applyDisplayState(ContainerDisplayStates.RESUME)
                // Queued after the state's own tasks; task 2 shows again where the pause left off.
                (container.taskExecutor as AsyncTaskQueue).trySend(AdDisplayTask(container, 2))
            }
        }
    }

    override fun destroy() {
        stopBanners()
    }

    override fun startBanners(activity: Activity, container: FrameLayout?, helper: MultiPurposeHelper?) {
        if (container == null) {
            return
        }
        scope.launch {
            loadBanner(navidad, activity, bannerLoaded)
            withContext(Dispatchers.Main) {
                val banner = navidad.defaultBanner.get() as BannerHolder
                // The slot loads again through the unit's controller whenever its queue is empty.
                banner.adUnit.storageManager.loader = Runnable { banner.loader.load(activity, bannerLoaded) }
                banner.adUnit.attach(container, activity, (helper as Any?) as? ContainerRequest)
            }
        }
    }

    override fun stopBanners() {
        scope.launch {
            preloadDefaultBanner(navidad)
            logAdjustableBanner(navidad)
        }
    }

    override fun bannerPositionChanged() {
        // The banner's container moves with its parent, so nothing is redone.
    }

    /** The default native unit's ad storage, shared by its displayer and its display controller. */
    private fun nativeStorage(): AdUnitQueue = (navidad.defaultNative.get() as PlacementState).config.adStorageController as AdUnitQueue

    /** The native ad's view while it shows. */
    private var shownNative: View? = null

    /**
     * The default native unit loads (when none is stored); at the load's end the callback hears
     * onLoadCompleted when an ad is stored, else onLoadRequested (the failed load).
     */
    override fun loadNative(activity: Activity, callback: AdCallback) {
        scope.launch {
            loadNative(navidad, activity, object : AdCallback {
                override fun onLoadRequested(adUnits: AdUnits) {
                }

                override fun onLoadCompleted(adUnits: AdUnits) {
                    if (nativeStorage().countReady() > 0) {
                        callback.onLoadCompleted(adUnits)
                    } else {
                        callback.onLoadRequested(adUnits)
                    }
                }
            })
        }
    }

    /**
     * The native unit's best stored ad shows once: its adapter's view goes into the first
     * container among [params]' values (the views the game gives it), and the helper's shown
     * callback (MultiRoleHelper's first) hears it.
     */
    override fun showNative(activity: Activity, helper: Dd.e_2, params: Map<*, *>) {
        scope.launch {
            navidad.initComplete.await()
            withContext(Dispatchers.Main) {
                val container = params.values.firstOrNull { it is ViewGroup } as ViewGroup? ?: return@withContext
                val entry = nativeStorage().findFirst(null) ?: return@withContext
                val view = (entry.unit as BaseAdUnit).adView ?: return@withContext
                entry.state = AdUnitState.EXPIRED
                (view.parent as? ViewGroup)?.removeView(view)
                container.removeAllViews()
                container.addView(view)
                container.visibility = View.VISIBLE
                shownNative = view
                @Suppress("UNCHECKED_CAST")
                ((helper as MultiRoleHelper).first as (Any?) -> Any?).invoke(view)
            }
        }
    }

    /** The shown native ad's view leaves its container. */
    override fun closeNative() {
        val view = shownNative ?: return
        shownNative = null
        (view.parent as? ViewGroup)?.removeView(view)
    }

    /**
     * The default rewarded unit loads (when none is stored); at the load's end the callback hears
     * onLoadCompleted when an ad is stored, else onLoadRequested, which the ad's users
     * (AdUnitsListener kinds 0-3) take as the failed load.
     */
    override fun loadRewarded(activity: Activity, callback: AdCallback) {
        scope.launch {
            loadRewarded(navidad, activity, object : AdCallback {
                override fun onLoadRequested(adUnits: AdUnits) {
                }

                override fun onLoadCompleted(adUnits: AdUnits) {
                    val ad = (navidad.defaultRewarded.get() as RewardedHolder).ad
                    if ((ad.adStorageController as AdUnitQueue).countReady() > 0) {
                        callback.onLoadCompleted(adUnits)
                    } else {
                        callback.onLoadRequested(adUnits)
                    }
                }
            })
        }
    }

    /** The unit's full-page manager shows its stored ad for the show listener in [listener]'s payload. */
    override fun showRewarded(activity: Activity, listener: MultiTypeHandler) {
        scope.launch {
            navidad.initComplete.await()
            withContext(Dispatchers.Main) {
                val renderer = (navidad.defaultRewarded.get() as RewardedHolder).renderer
                DispatchRunnable(renderer, 4, listener.payload as AdShowListener, activity).run()
            }
        }
    }

    /**
     * The default interstitial unit is prepared (a load when none is stored); once it may show,
     * its full-page manager shows the stored ad (DispatchRunnable kind 4) for [listener].
     */
    override fun showInterstitial(activity: Activity, listener: AdShowListener) {
        scope.launch {
            showInterstitial(navidad, activity, object : AdCallback {
                override fun onLoadRequested(adUnits: AdUnits) {
                }

                override fun onLoadCompleted(adUnits: AdUnits) {
                    val renderer = (navidad.defaultInterstitial.get() as InterstitialAdUnit).renderer
                    DispatchRunnable(renderer, 4, listener, activity).run()
                }
            })
        }
    }

    override fun loadSplash(activity: Activity) {
        scope.launch {
            loadSplash(navidad, activity, splashShower(activity) { navidad.defaultSplash })
        }
    }

    override fun showHotSplash(activity: Activity) {
        scope.launch {
            showHotSplash(navidad, activity, splashShower(activity) { navidad.hotSplash })
        }
    }

    /** Once the splash [unit] may show, its full-page manager shows the stored splash (DispatchRunnable kind 4). */
    private fun splashShower(activity: Activity, unit: () -> dagger.Lazy<*>) = object : AdCallback {
        override fun onLoadRequested(adUnits: AdUnits) {
        }

        override fun onLoadCompleted(adUnits: AdUnits) {
            DispatchRunnable((unit().get() as HotSplashAdUnit).displayController, 4, null, activity).run()
        }
    }
}
