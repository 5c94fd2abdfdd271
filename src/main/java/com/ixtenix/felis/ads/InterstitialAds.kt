package com.ixtenix.felis.ads

import adsdk.AdSdk
import android.app.Activity
import listener.AdShowListener

/**
 * The activity's interstitial ad, as the ad manager holds it (AdManager.interstitialAd): it shows
 * through the activity's ad SDK, which loads the ad first when none is stored. onEvent hears its
 * close (the provider id, and false: an interstitial earns nothing), onHidden that there was none
 * to show. Without an SDK nothing is shown (false: the caller reports the close itself).
 */
class InterstitialAds(
    private val adSdk: AdSdk?,
    private val activity: Activity,
) : FullScreenAds {
    /** The show loads its ad itself, so a load on its own has nothing to do. */
    override fun load(onLoad: () -> Unit, onFail: () -> Unit) {
        onFail()
    }

    override fun show(sizeUpdate: (Any?) -> Unit, onEvent: (Any?, Any?) -> Any?, onHidden: (Any?) -> Any?): Boolean {
        val sdk = adSdk ?: return false
        sdk.showInterstitial(activity, ShowListener(onEvent, onHidden))
        return true
    }
}

/** A full-screen ad's show callbacks as the SDK's show listener: a failed show names no provider. */
internal class ShowListener(
    private val onEvent: (Any?, Any?) -> Any?,
    private val onHidden: (Any?) -> Any?,
) : AdShowListener {
    override fun onClosed(providerId: String, rewarded: Boolean) {
        onEvent(providerId, rewarded)
    }

    override fun onFailed() {
        onHidden("")
    }
}
