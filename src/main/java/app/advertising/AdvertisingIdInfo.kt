package app.advertising

/**
 * An advertising id and whether the user limited ad tracking.
 */
data class AdvertisingIdInfo(val id: String?, val isLimitAdTrackingEnabled: Boolean)
