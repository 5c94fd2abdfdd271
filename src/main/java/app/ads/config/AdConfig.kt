package app.ads.config

/**
 * Configuration for the ad SDK.
 */
class AdConfig(
    val publisherProvidedId: String,
    val sessionToken: String?,
    val adUnitId: String?,
    val appLanguage: String,
    val advertisingIdImplementation: AdvertisingIdMode = AdvertisingIdMode.AUTO,
    val testMode: Boolean,
    val debugEnabled: Boolean = false,
    val childDirected: Boolean = false,
    val userInfo: ExtraParams? = null,
)
