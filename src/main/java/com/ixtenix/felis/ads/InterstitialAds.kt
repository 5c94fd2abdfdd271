package com.ixtenix.felis.ads

/**
 * The activity's interstitial ad, as the ad manager holds it (AdManager.interstitialAd). The ad
 * SDK has no interstitial call, so nothing loads (onFail) and nothing is shown (false: the
 * caller reports the close itself).
 */
class InterstitialAds : FullScreenAds {
    override fun load(onLoad: () -> Unit, onFail: () -> Unit) {
        onFail()
    }

    override fun show(sizeUpdate: (Any?) -> Unit, onEvent: (Any?, Any?) -> Any?, onHidden: (Any?) -> Unit): Boolean = false
}
