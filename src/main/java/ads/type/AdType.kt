package ads.type

/**
 * The ad formats the mediation serves. label names the format in reports and metadata keys.
 * Code that branches on ordinal (the adapter proxy registry, the RTB request builder) relies on
 * this order.
 */
enum class AdType(@JvmField val label: String) {
    BANNER("banner"),
    INTERSTITIAL("interstitial"),
    REWARDED("rewarded"),
    NATIVE("native"),
    MREC("mrec"),
    SPLASH("splash"),
    AUTO_NEWS("autoNews"),
    MANUAL_NEWS("manualNews"),
    DREAM_BUBBLE("dreamBubble"),
    GAME_WALL_GRID("gameWallGrid")
}
