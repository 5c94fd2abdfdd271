package com.ixtenix.compliance.api.data

/**
 * What the compliance module knows about the user, as the ad code reads it. Each value is null
 * while it is not known.
 */
interface ConsentData {
    /** True when the age verification passed, false when it failed. */
    fun getVerificationResult(): Boolean?

    /** Name of the jurisdiction that applies, e.g. "GDPR". */
    fun getJurisdiction(): String?

    fun getSubjectData(query: SubjectDataQuery): SubjectData?

    /** The user's own data, when the user gave any. */
    fun getUserData(): SubjectData?
}
