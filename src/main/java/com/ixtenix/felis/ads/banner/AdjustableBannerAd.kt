package com.ixtenix.felis.ads.banner

/**
 * The activity's adjustable banner, as the ad manager is built with it. The ad SDK has no call for
 * it, so a load fails (onFail).
 */
class AdjustableBannerAd : AdjustableBanner {
    override fun load(onLoad: () -> Unit, onFail: () -> Unit) {
        onFail()
    }
}
