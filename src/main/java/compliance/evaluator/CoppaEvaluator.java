package compliance.evaluator;

import com.a11.compliance.core.data.internal.sharedpreferences.SharedPreferencesData;

import advertising.AdvertisingIdInfoManager;
import evaluation.EvaluatorFactory;
import persistence.PersistenceDataController;

/**
 * The checker that EvaluatorSelector builds for Regulations.COPPA. No file shows the regulation's
 * rules, so it answers as its base does.
 */
public final class CoppaEvaluator extends ComplianceEvaluatorBase {

    public CoppaEvaluator(AdvertisingIdInfoManager advertisingIdInfoManager, PersistenceDataController persistenceDataController, SharedPreferencesData sharedPreferencesData, EvaluatorFactory factory) {
        super(advertisingIdInfoManager, persistenceDataController, sharedPreferencesData, factory);
    }
}
