package app.ads.config

import app.compliance2.SubjectContext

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
    val userInfo: SubjectContext? = null,
    /** The listener the SDK's set-up hands on (SwitchProvider kind 14); no file reads it. */
    val listener: Any? = null,
)
