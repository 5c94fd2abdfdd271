/*
 * Compares the compliance limit-ad-tracking flag with the system's flag. On a mismatch, it stores
 * the compliance value and notifies listeners.
 */
package app.compliance.state

import compliance.ComplianceValues
import kotlinx.coroutines.withContext

/** Caches the system's limit-ad-tracking flag [limitAdTrackingPref] (null when unknown). */
internal suspend fun PreferenceStateController.syncLimitAdTrackingCoroutine(limitAdTrackingPref: Boolean?) {
    // The system lookup runs on defaultDispatcher, off the caller's context.
    val systemLimitAdTrackingEnabled = withContext(defaultDispatcher) {
        isSystemLimitAdTrackingEnabled()
    }
    // Null counts as enabled, so a null preference with a disabled system flag triggers a write.
    val complianceLimitAdTrackingEnabled = limitAdTrackingPref ?: true

    if (complianceLimitAdTrackingEnabled != systemLimitAdTrackingEnabled) {
        sharedPreferences.putBoolean(
            complianceLimitAdTrackingEnabled,
            "O7Compliance_CachedLimitAdTrackingEnabled"
        )

        notifyPreferencesChanged(
            listeners = listeners,
            state = listOf(ComplianceValues.SYSTEM_CONSENT_ENABLED_VALUE)
        )
    }
}
