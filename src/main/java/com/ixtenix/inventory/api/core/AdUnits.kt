package com.ixtenix.inventory.api.core

import ads.type.AdType

/**
 * The app's ad units: each has the id the ads config and the events name it by, and the format
 * it serves.
 */
enum class AdUnits(val id: String, val type: AdType) {
    DEFAULT_BANNER("default-banner", AdType.BANNER),
    ADJUSTABLE_BANNER("adjustable-banner", AdType.BANNER),
    DEFAULT_INTERSTITIAL("default-interstitial", AdType.INTERSTITIAL),
    DEFAULT_REWARDED("default-rewarded", AdType.REWARDED),
    DEFAULT_NATIVE("default-native", AdType.NATIVE),
    TTFTV_MREC("ttftv-mrec", AdType.MREC),
    DEFAULT_SPLASH("default-splash", AdType.SPLASH),
    HOT_SPLASH("hot-splash", AdType.SPLASH),
    DEFAULT_AUTO_NEWS("default-auto-news", AdType.AUTO_NEWS),
    DEFAULT_MANUAL_NEWS("default-manual-news", AdType.MANUAL_NEWS),
    DEFAULT_DREAM_BUBBLE("default-dream-bubble", AdType.DREAM_BUBBLE),
    DEFAULT_GAME_WALL_GRID("default-game-wall-grid", AdType.GAME_WALL_GRID)
}
