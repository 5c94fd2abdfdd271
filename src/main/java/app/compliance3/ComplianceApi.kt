package app.compliance3

import com.ixtenix.compliance.api.data.ConsentData
import com.ixtenix.compliance.api.data.SubjectData
import com.ixtenix.compliance.api.data.SubjectDataQuery

/**
 * The consent manager's consent data, read from the compliance controller's collection state:
 * the age check's result and the regulations that apply. No file shows how the stored birth year
 * or other subject data is handed on, so those stay unknown.
 */
class ComplianceApi(private val manager: ComplianceManager) : ConsentData {
    override fun getVerificationResult(): Boolean? = manager.compliance.preferenceStateController.ageLimitPassed

    override fun getJurisdiction(): String? = manager.compliance.preferenceStateController.complianceValue?.name

    override fun getSubjectData(query: SubjectDataQuery): SubjectData? = null

    override fun getUserData(): SubjectData? = null
}
