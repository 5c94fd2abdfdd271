package app.config

import app.ads.config.AdvertisingIdMode
import app.compliance2.SubjectContext

/**
 * flagZero has no val, so it is only a constructor argument and is not kept as a property.
 */
class AdConfig(
    val publisherProvidedId: String,
    val secondId: String?,
    val thirdId: String?,
    val appLanguage: String,
    val advertisingIdImplementation: AdvertisingIdMode = AdvertisingIdMode.AUTO,
    flagZero: Boolean,
    @JvmField val privacyConsentRequired: Boolean = false,
    val flagTwo: Boolean = false,
    val session: SubjectContext? = null,
) {
    /** The advertising id mode, as the id source choice reads it (ProviderFactory kind 25). */
    val mode: AdvertisingIdMode
        get() = advertisingIdImplementation
}
