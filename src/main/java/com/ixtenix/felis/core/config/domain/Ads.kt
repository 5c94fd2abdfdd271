package com.ixtenix.felis.core.config.domain

/** The ads part of the remote config. */
data class Ads(
    /** The screen transitions on which an interstitial may show. */
    @JvmField val transitionSettings: TransitionSettings,
    @JvmField val timing: Timing,
) {
    data class TransitionSettings(@JvmField val transitions: List<Transition>)

    /** The least time between two ads of a kind. */
    data class Timing(@JvmField val intervalMillis: Long)
}
