package checks;

import com.a11.compliance.core.data.internal.persistence.model.ComplianceCheck;
import com.a11.compliance.core.data.internal.persistence.model.ComplianceChecks;
import com.a11.compliance.core.data.internal.sharedpreferences.SharedPreferencesData;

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
}
