package compliance

import com.ixtenix.compliance.api.data.ConsentData
import com.ixtenix.compliance.api.data.SubjectData
import com.ixtenix.compliance.api.data.SubjectDataQuery

/**
 * CompliancePlugin's consent data: it never collects anything, so every value stays unknown.
 */
object UnknownConsentData : ConsentData {
    override fun getVerificationResult(): Boolean? = null

    override fun getJurisdiction(): String? = null

    override fun getSubjectData(query: SubjectDataQuery): SubjectData? = null

    override fun getUserData(): SubjectData? = null
}
