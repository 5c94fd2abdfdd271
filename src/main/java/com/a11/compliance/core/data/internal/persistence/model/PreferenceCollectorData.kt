package com.a11.compliance.core.data.internal.persistence.model

/**
 * The data a preference collector's web page is opened with (as JSON): the page's id, e.g.
 * "preference-settings", and its payload.
 */
data class PreferenceCollectorData(
    val id: String,
    val payload: PreferenceCollectorPayload,
)
