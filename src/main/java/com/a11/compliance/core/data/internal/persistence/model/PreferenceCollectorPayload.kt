package com.a11.compliance.core.data.internal.persistence.model

/**
 * What a preference collectors' web page is handed: the collectors it offers.
 */
data class PreferenceCollectorPayload(
    val preferenceCollectors: List<SubjectPreferenceCollector>,
)
