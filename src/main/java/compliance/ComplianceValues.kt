package compliance

/**
 * Settings-state values that compliance reports to its listeners when a preference changes.
 */
enum class ComplianceValues {
    SYSTEM_CONSENT_ENABLED_VALUE
}
