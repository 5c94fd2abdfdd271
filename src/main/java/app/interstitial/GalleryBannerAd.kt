package app.interstitial

import android.widget.FrameLayout
import ads.banner2.BannerAd

/**
 * The gallery screens' banner: the activity's banner ad, shown in the screen's banner container
 * and hidden when the screen stops.
 */
class GalleryBannerAd(private val bannerAd: BannerAd) : BannerAdController {
    private var config: Any? = null

    override fun getConfig(): Any? = config

    override fun show(placement: AdPlacement, config: Any, container: FrameLayout) {
        this.config = config
        bannerAd.show(container, {}, {})
    }

    override fun hide(container: FrameLayout) {
        bannerAd.hide()
    }
}
