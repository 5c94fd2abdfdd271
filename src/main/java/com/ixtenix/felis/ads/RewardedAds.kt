package com.ixtenix.felis.ads

import ads.banner2.AdUnitsListener
import adsdk.AdSdk
import android.app.Activity
import app.ads.manager.AdEvent
import app.ads.manager.trigger
import app.dispatch3.MultiTypeHandler
import app.rewarded.RewardedAdSource

/**
 * The activity's rewarded ad, as the ad manager holds it (AdManager.rewardedAd): it loads and
 * shows through the rewarded ad source and the activity's ad SDK. Without an SDK nothing loads
 * (onFail) and nothing is shown (false).
 */
class RewardedAds(
    private val source: RewardedAdSource,
    private val adSdk: AdSdk?,
    private val activity: Activity,
) : FullScreenAds {
    override fun load(onLoad: () -> Unit, onFail: () -> Unit) {
        val sdk = adSdk ?: return onFail()
        // As the native loader's listener: a completed load calls onLoad, a failed one onFail.
        source.loadRewardedAd(sdk, activity, AdUnitsListener(0, onLoad, onFail))
    }

    /**
     * The SDK's show listener carries the show's listener as its payload: onEvent hears the close
     * (the provider id and whether the video earned its reward), onHidden that there was no ad.
     */
    override fun show(sizeUpdate: (Any?) -> Unit, onEvent: (Any?, Any?) -> Any?, onHidden: (Any?) -> Any?): Boolean {
        val sdk = adSdk ?: return false
        // The end of a show is the source's trigger to load the next ad.
        val onClosed = { providerId: Any?, rewarded: Any? ->
            onEvent(providerId, rewarded).also { source.trigger(AdEvent.OnShowFinish) }
        }
        return source.showRewardedAd(sdk, activity, MultiTypeHandler(ShowListener(onClosed, onHidden), 2)) != null
    }
}
