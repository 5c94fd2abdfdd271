package compliance.evaluator;

import com.a11.compliance.core.data.internal.sharedpreferences.SharedPreferencesData;

import advertising.AdvertisingIdInfoManager;
import app.compliance2.ComplianceCheckResult;
import evaluation.EvaluatorFactory;
import persistence.PersistenceDataController;

/**
 * The checker that EvaluatorSelector builds for Regulations.PIPL: the privacy consent the player
 * gave at the first start (the stored flag, as TrackingVendorEvaluator reads it) is the consent to
 * the app's advertising; every other query is answered as its base does.
 */
public final class PiplEvaluator extends ComplianceEvaluatorBase {

    public PiplEvaluator(AdvertisingIdInfoManager advertisingIdInfoManager, PersistenceDataController persistenceDataController, SharedPreferencesData sharedPreferencesData, EvaluatorFactory factory) {
        super(advertisingIdInfoManager, persistenceDataController, sharedPreferencesData, factory);
    }

    @Override
    public ComplianceCheckResult getPrivacyConsent() {
        return new ComplianceCheckResult(sharedPreferencesData.getBoolean("O7Compliance_IsPrivacyConsentPassed", false), null);
    }

    @Override
    public ComplianceCheckResult getAdvertisingConsent() {
        return getPrivacyConsent();
    }
}
