package app.interstitial

import com.ixtenix.felis.ads.FullScreenAds

/**
 * The gallery's transition ads over the activity's interstitial: the player screen preloads it,
 * and it is shown once loaded as the player leaves a gallery screen for another place. Without an
 * interstitial the gallery is free of ads.
 */
class GalleryTransitionAds(private val interstitialAd: FullScreenAds?) : InterstitialTransitionManager {
    private var loaded = false

    override val adsPolicy = object : InterstitialTransitionManager.AdsPolicy {
        override fun isAdFree(): Boolean = interstitialAd == null
    }

    override val interstitial: InterstitialTransitionManager.Interstitial? = interstitialAd?.let { ad ->
        object : InterstitialTransitionManager.Interstitial {
            override fun load() {
                ad.load({ loaded = true; isLoading = false }, { isLoading = false })
            }
        }
    }

    override var isLoading = false

    override var lastLoadTime = 0L

    override val fallbackAds: InterstitialTransitionManager.FallbackAds? = null

    override fun showTransitionAd(from: AdPlacement, to: AdPlacement) {
        if (from != to && loaded) {
            loaded = false
            interstitialAd?.show()
        }
    }

    // The ad shows as a screen is left (showTransitionAd); a move between screens asks nothing more.
    override fun onScreenChanged(from: AdPlacement, to: AdPlacement) = Unit

    override fun onNavigate(from: AdPlacement, to: AdPlacement) = Unit
}
