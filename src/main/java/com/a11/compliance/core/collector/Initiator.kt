package com.a11.compliance.core.collector

/**
 * What started a preference collection. Its name is stored under
 * "O7ComplianceEvent_PreferenceCollectionInitiator" and read back with valueOf.
 */
enum class Initiator {
    PREFERENCE_SETTINGS,
}
