package app.ads.settings

/**
 * The settings the ads start with: whether this is the first start, whether ads are on, the
 * app's test and debug flags, the placeholder drawables that exist and the ad providers'
 * proxy factories. Only enabled changes later.
 */
data class AdSettings(
    val isInitial: Boolean,
    var enabled: Boolean,
    val testMode: Boolean,
    val debugMode: Boolean,
    val placeholderDrawables: List<Int>,
    val adProviderProxyFactories: List<Any>,
)
