package checks;

import com.a11.compliance.core.data.internal.persistence.model.ComplianceCheck;
import com.a11.compliance.core.data.internal.persistence.model.ComplianceChecks;
import com.a11.compliance.core.data.internal.sharedpreferences.SharedPreferencesData;
import com.ixtenix.compliance.api.data.Regulations;

import java.util.List;

import advertising.AdvertisingIdInfoManager;
import app.compliance2.ComplianceCheckResult;
import app.compliance2.VendorInfo;
import evaluation.EvaluatorFactory;
import persistence.PersistenceDataController;
import persistence.PersistenceDataControllerImpl;

/**
 * The consent answers of one regulation. Each evaluator answers from the stored compliance data
 * (persistenceDataController) and the compliance preferences (sharedPreferencesData).
 */
public abstract class ComplianceChecker {

    public final AdvertisingIdInfoManager advertisingIdInfoManager;
    public final PersistenceDataController persistenceDataController;
    public final SharedPreferencesData sharedPreferencesData;
    public final EvaluatorFactory factory;

    public ComplianceChecker(AdvertisingIdInfoManager advertisingIdInfoManager, PersistenceDataController persistenceDataController, SharedPreferencesData sharedPreferencesData, EvaluatorFactory factory) {
        this.advertisingIdInfoManager = advertisingIdInfoManager;
        this.persistenceDataController = persistenceDataController;
        this.sharedPreferencesData = sharedPreferencesData;
        this.factory = factory;
    }

    /**
     * The stored result of one check, or null when the stored data holds none.
     */
    public final ComplianceCheck getComplianceCheck(ComplianceChecks check) {
        List<ComplianceCheck> checks = ((PersistenceDataControllerImpl) persistenceDataController).getData().complianceChecks;
        if (checks == null) {
            return null;
        }
        for (ComplianceCheck stored : checks) {
            if (check.name().equals(stored.id)) {
                return stored;
            }
        }
        return null;
    }

    /** Whether the stored data holds a result for the check, i.e. the check passed. */
    public final boolean isCheckPassed(ComplianceChecks check) {
        return getComplianceCheck(check) != null;
    }

    /** The age check's result, as the stored data holds it. */
    public final AgeLimitResult getAgeLimitResult() {
        return new AgeLimitResult(isCheckPassed(ComplianceChecks.AGE_LIMIT_PASSED));
    }

    /** The regulations that the stored data names for this check. */
    public final CheckResult getCheckResult() {
        return new CheckResult(persistenceDataController.getComplianceData().regulations);
    }

    /** The ids of the vendors to initialise, joined with ", ", or null. */
    public abstract String getVendorList();

    public abstract ComplianceCheckResult getConsentForVendor(String vendor);

    public abstract VendorInfo getVendorOptOutInfo(String vendorId);

    public abstract ComplianceCheckResult getIabConsent(String vendor);

    public abstract ComplianceCheckResult getGamecenterConsent(String vendor);

    public abstract ComplianceCheckResult getAdConsent(String vendor);

    public abstract ComplianceCheckResult getPrivacyConsent();

    public abstract ComplianceCheckResult getTrackingConsent();

    public abstract ComplianceCheckResult getSourceVendorConsent(String sourceVendorId);

    public abstract ComplianceCheckResult getVendorConsent();

    public abstract ComplianceCheckResult getSubscriptionConsent();

    public abstract ComplianceCheckResult getAdvertisingConsent();

    public abstract ComplianceCheckResult getDefaultConsent();

    /** Whether the subject passed the age check. */
    public static final class AgeLimitResult {
        public final boolean passed;

        public AgeLimitResult(boolean passed) {
            this.passed = passed;
        }
    }

    /** The regulations a check was answered under; null while none are stored. */
    public static final class CheckResult {
        public final Regulations complianceType;

        public CheckResult(Regulations complianceType) {
            this.complianceType = complianceType;
        }
    }
}
