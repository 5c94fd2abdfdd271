package app.compliance

/**
 * Whether the user gave consent, as the ad adapters' config reads it.
 */
data class ConsentStatus(val consentGiven: Boolean)
