package app.ads.manager

import ads.banner2.ActivityBannerController
import ads.inventory.Inventory
import adsdk.AdSdk
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ads.api.AdProviderFactory
import app.ads.component.ActivityAdComponent
import app.ads.nativead.NativeAdControllerProvider
import app.rewarded.RewardedAdSource
import app.welcome.ComponentProvider
import autonews.AutoNewsAd
import com.ixtenix.felis.ads.InterstitialAds
import com.ixtenix.felis.ads.RewardedAds
import com.ixtenix.felis.ads.banner.AdjustableBannerAd
import com.ixtenix.felis.ads.nat.NativeAd
import com.ixtenix.talkingfriends.AdsStateListener
import com.ixtenix.talkingfriends.FriendsBaseActivity
import dreambubble.DreamBubbleImpl
import felis.di.ServiceLocator
import ixbenia.IxbeNiaGridAd
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import mrec.MediumRectangleImpl
import talbevio.TalbeVioAd

/**
 * Builds the game activity's Felis ad manager (FriendsBaseActivity.felisAds) from what its ad
 * component (ActivityComponentFactory kind 1) holds for the activity: the activity, its
 * lifecycle, its ad SDK (null while there is none) and the app component's services.
 */
object ActivityAdManager {
    @JvmStatic
    fun create(component: ActivityAdComponent): Inventory {
        val activity = component.activityProvider.get() as FragmentActivity
        val adSdk = component.adSdkProvider.get() as AdSdk?
        val holder = component.appConfigHolder
        val scope = activity.lifecycleScope
        // Kind 21 is the app component's main dispatcher, where the ads touch their views.
        val mainDispatcher = ComponentProvider(holder, 21)
        val main = mainDispatcher.get() as CoroutineDispatcher
        // The rewarded ad's source is the component's ad plugin, which kind 1 gave the ad SDK.
        val rewardedSource = (component.pluginsProvider.get() as Set<*>).filterIsInstance<RewardedAdSource>().first()
        val nativeAd = NativeAdControllerProvider(mainDispatcher, mainDispatcher, component.adSdkProvider, component.activityProvider).get() as NativeAd
        return AdManager(
            ActivityBannerController(scope, main, adSdk, activity, holder.environmentInfo),
            AdjustableBannerAd(),
            InterstitialAds(adSdk, activity),
            RewardedAds(rewardedSource, adSdk, activity),
            // The ad SDK has no medium-rectangle or dream-bubble call: their loads fail and their
            // shows show nothing.
            MediumRectangleImpl(scope, main, { _, _, onFail -> onFail() }, { _, _, _ -> }),
            rewardedSource,
            AutoNewsAd(),
            TalbeVioAd(),
            DreamBubbleImpl(scope, { _, _, onFail -> onFail() }, { _, _, _, onShowFail -> onShowFail() }),
            null,
            nativeAd,
            IxbeNiaGridAd(),
            adSdk,
            activity,
            ServiceLocator.getMetadataTracker(),
            component.lifecycle,
            holder.appConfig,
        )
    }

    /**
     * Starts the manager with ads enabled and the ad component's provider factories, then hands it and the banner
     * the ads-visible state: visible unless the game is the full version.
     */
    @JvmStatic
    fun initialize(ads: Inventory, activity: FriendsBaseActivity, adProviderProxyFactories: ArrayList<AdProviderFactory>) {
        val manager = ads as AdManager
        activity.lifecycleScope.launch {
            manager.initialize(true, adProviderProxyFactories)
            AdsStateListener(activity).onAdsStateChanged(!activity.isFullVersion(true))
        }
    }
}
