package app.interstitial

/**
 * Shows the video gallery's transition ads as the player moves between the game and the
 * gallery's screens, and keeps the state of the interstitial it preloads for them.
 */
interface InterstitialTransitionManager {
    /** Tells whether the player is free of ads. */
    val adsPolicy: AdsPolicy

    /** The interstitial to preload; null when there is none. */
    val interstitial: Interstitial?

    /** True while the interstitial is loading. */
    var isLoading: Boolean

    /** When the last load was asked for, in elapsed real time. */
    var lastLoadTime: Long

    /** The ads that fill in while the gallery is open; null when there are none. */
    val fallbackAds: FallbackAds?

    /** Shows the transition ad for leaving [from] for [to]. */
    fun showTransitionAd(from: AdPlacement, to: AdPlacement)

    /** Tells that the player has moved from [from] to [to]. */
    fun onScreenChanged(from: AdPlacement, to: AdPlacement)

    /** Tells that the player is about to go from [from] to [to]. */
    fun onNavigate(from: AdPlacement, to: AdPlacement)

    interface AdsPolicy {
        fun isAdFree(): Boolean
    }

    interface Interstitial {
        fun load()
    }

    interface FallbackAds {
        fun stop()
    }
}
