/*
 * Evaluator built on ComplianceEvaluatorBase that holds four tracking vendor ids. It answers
 * privacy consent straight from the stored privacy-consent flag.
 */
package compliance.evaluator;

import Nd.s;

import com.a11.compliance.core.data.internal.sharedpreferences.SharedPreferencesData;

import java.util.List;

import advertising.AdvertisingIdInfoManager;
import evaluation.EvaluatorFactory;
import kotlin.collections.CollectionsKt;
import persistence.PersistenceDataController;
import app.compliance2.ComplianceCheckResult;

public final class TrackingVendorEvaluator extends ComplianceEvaluatorBase {

   public final List trackingVendorIds = CollectionsKt.listOf(
            new String[]{"TrackingIO", "HuaweiAnalytics", "TiktokApplog", "TiktokDatalink"});

   public TrackingVendorEvaluator(AdvertisingIdInfoManager advertisingIdInfoManager, PersistenceDataController dataController, SharedPreferencesData sharedPreferencesData, EvaluatorFactory evaluatorFactory) {
      super(
              advertisingIdInfoManager,
              dataController,
              sharedPreferencesData,
              evaluatorFactory
      );
      s.f(advertisingIdInfoManager, "advertisingIdInfoManager");
      s.f(dataController, "dataController");
      s.f(sharedPreferencesData, "sharedPreferencesData");
      s.f(evaluatorFactory, "evaluatorFactory");
   }

   @Override
   public final ComplianceCheckResult getPrivacyConsent() {
      // A missing flag reads as false. The result carries a null reason even when it fails, unlike
      // the protected-mode evaluator, which attaches APP_PROTECTED_MODE_ACTIVE.
      boolean consent = sharedPreferencesData.getBoolean("O7Compliance_IsPrivacyConsentPassed", false);
      return new ComplianceCheckResult(consent, null);
   }
}
