/*
 * Drives ComplianceRepository through a fake ConsentManager whose consent data and settings read
 * this test's mutable fields. Each assertion changes a field and then asks the repository again.
 * The manager and the settings provider are reflection proxies that answer by method name alone
 * and return null for every other method. The repository is built once per test instance and the
 * fields are read on each call. The order of assignments inside a test is therefore what selects
 * each case.
 */
package ads.config

import app.ads.config.ConsentConfigProvider
import app.ads.config.ConsentManager
import app.compliance2.ComplianceCheckResult
import app.compliance2.FailReason
import app.compliance2.VendorInfo
import com.ixtenix.compliance.api.data.ConsentData
import com.ixtenix.compliance.api.data.SubjectData
import com.ixtenix.compliance.api.data.SubjectDataQuery
import compliance.Jurisdiction
import compliance.VerificationStatus
import java.lang.reflect.Proxy
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The consent the ad networks get: verification state, jurisdiction, the subject's age and gender, and the reason a network is regulated. */
class ComplianceRepositoryTest {
    /**
     * Read on every call through data, so assigning these between assertions changes what the
     * repository sees without rebuilding it; null, true and false are expected as UNKNOWN, PASSED
     * and FAILED.
     */
    private var verified: Boolean? = null
    private var jurisdiction: String? = null
    private var subject: SubjectData? = null
    /**
     * Handed out by the settings proxy for getUrlConfig; it starts as a passing check with no fail
     * reason.
     */
    private var check = ComplianceCheckResult(true)

    private val data = object : ConsentData {
        override fun getVerificationResult() = verified
        override fun getJurisdiction() = jurisdiction
        override fun getSubjectData(query: SubjectDataQuery) = subject
        override fun getUserData(): SubjectData? = null
    }

    /**
     * Builds an instance of interface T whose every method returns answer(method name), ignoring
     * the arguments; Proxy accepts only interfaces, so T must be one.
     */
    private inline fun <reified T> answering(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    /**
     * getBooleanConfig answers with a VendorInfo, which the last test expects back as the
     * regulation status's infoMap.
     */
    private val settings = answering<ConsentConfigProvider> { if (it == "getUrlConfig") check else if (it == "getBooleanConfig") VendorInfo(mapOf("k" to "v")) else null }
    private val repository = ComplianceRepository(answering<ConsentManager> { if (it == "getConsentData") data else if (it == "getConsentSettings") settings else null })

    @Test
    fun consentStateAndJurisdictionFollowTheConsentData() {
        assertEquals(VerificationStatus.UNKNOWN, repository.consentState)
        verified = true; assertEquals(VerificationStatus.PASSED, repository.consentState)
        verified = false; assertEquals(VerificationStatus.FAILED, repository.consentState)

        assertEquals(Jurisdiction.NONE, repository.jurisdictionZone)
        jurisdiction = "GDPR"; assertEquals(Jurisdiction.GDPR, repository.jurisdictionZone)
        // The zone is matched case by case, so a lowercase gdpr falls back to NONE.
        jurisdiction = "gdpr"; assertEquals(Jurisdiction.NONE, repository.jurisdictionZone)
    }

    @Test
    fun subjectDataGivesAgeFromBirthYearAndGendersFirstLetter() {
        // A birth year twenty years before the current calendar year, so the age is expected as
        // "20"; "female" is expected as its first letter "f".
        subject = SubjectData(Calendar.getInstance().get(Calendar.YEAR) - 20, "female")
        val info = repository.getSubjectData("Vivo")
        assertEquals(listOf("20", "f"), listOf(info.age, info.gender))

        // With no subject data the age is null and the birth year is -1.
        subject = null
        val none = repository.getSubjectData("Vivo")
        assertNull(none.age)
        assertEquals(-1, none.birthYear)
    }

    @Test
    fun regulationReasonDependsOnTheFailReasonAndTheZone() {
        // Sets the zone and a check that passes only when fail is null, then returns the reason
        // reported for the Vivo network.
        fun reason(zone: String, fail: FailReason?): String? {
            jurisdiction = zone; check = ComplianceCheckResult(fail == null, fail)
            return repository.getRegulationStatus("Vivo").reason
        }
        // NO_CONSENT gives a reason named after the zone, except under NONE, where it gives
        // no-regulation-configuration.
        assertEquals("no-regulation-configuration", reason("NONE", FailReason.NO_CONSENT))
        assertEquals("no-gdpr-consent", reason("GDPR", FailReason.NO_CONSENT))
        assertEquals("no-lgpd-consent", reason("LGPD", FailReason.NO_CONSENT))
        // OPT_OUT_SETTINGS gives no-ccpa-consent under CCPA but iba-opt-out-settings under ROTW.
        assertEquals("no-ccpa-consent", reason("CCPA", FailReason.OPT_OUT_SETTINGS))
        assertEquals("iba-opt-out-settings", reason("ROTW", FailReason.OPT_OUT_SETTINGS))
        // AGE_GATE_FAILED and REMOTE_PROTECTED_MODE_ACTIVE are checked under GDPR only.
        assertEquals("age-gate-failed", reason("GDPR", FailReason.AGE_GATE_FAILED))
        assertEquals("remote-protected-mode", reason("GDPR", FailReason.REMOTE_PROTECTED_MODE_ACTIVE))
        assertNull(reason("GDPR", null))

        // A failing SYSTEM_OPT_OUT check gives status false and reason iba-opt-out-phone. The
        // infoMap is the k to v map from the settings proxy.
        jurisdiction = "GDPR"; check = ComplianceCheckResult(false, FailReason.SYSTEM_OPT_OUT)
        val status = repository.getRegulationStatus("Vivo")
        assertEquals(false, status.status)
        assertEquals("iba-opt-out-phone", status.reason)
        assertEquals(mapOf("k" to "v"), status.infoMap)
    }
}
