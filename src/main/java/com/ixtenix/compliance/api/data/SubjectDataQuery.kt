package com.ixtenix.compliance.api.data

/**
 * Asks for the subject data that may be shared with one ad network.
 */
data class SubjectDataQuery(val adNetwork: String)
