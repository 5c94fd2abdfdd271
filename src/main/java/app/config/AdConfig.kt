package app.config

/**
 * flagZero has no val, so it is only a constructor argument and is not kept as a property.
 */
class AdConfig(
    val publisherProvidedId: String,
    val secondId: String?,
    val thirdId: String?,
    val appLanguage: String,
    val advertisingIdImplementation: AppInfo = AppInfo.AUTO,
    flagZero: Boolean,
    val flagOne: Boolean = false,
    val flagTwo: Boolean = false,
    val session: AdSession? = null,
)
