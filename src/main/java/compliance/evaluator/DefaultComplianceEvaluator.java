/*
 * Compliance checker for a protected mode in which almost every consent query fails with one
 * shared result carrying APP_PROTECTED_MODE_ACTIVE. Only privacy consent and one fixed vendor id
 * can pass, and vendor arguments are otherwise ignored. The vendor list comes from the persisted
 * vendor initialisation check, and the opt-out info is a fixed map.
 */
package compliance.evaluator;

import Nd.s;

import com.a11.compliance.core.data.internal.persistence.model.ComplianceCheck;
import com.a11.compliance.core.data.internal.persistence.model.ComplianceChecks;
import com.a11.compliance.core.data.internal.persistence.model.ThirdPartyVendor;
import com.a11.compliance.core.data.internal.sharedpreferences.SharedPreferencesData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import advertising.AdvertisingIdInfoManager;
import app.compliance.state.PreferenceValue;
import checks.ComplianceChecker;
import evaluation.EvaluatorFactory;
import kotlin.collections.CollectionsKt;
import persistence.PersistenceDataController;
import app.compliance2.FailReason;
import app.compliance2.ComplianceCheckResult;
import app.compliance2.VendorInfo;

public final class DefaultComplianceEvaluator extends ComplianceChecker {

	public final ComplianceCheckResult defaultConsent;
	public final PreferenceValue complianceSettings;
	public final List trackingVendors;

	public DefaultComplianceEvaluator(
			PreferenceValue complianceSettingsRepository,
			AdvertisingIdInfoManager advertisingIdInfoManager,
			PersistenceDataController persistenceDataController,
			SharedPreferencesData sharedPreferencesData,
			EvaluatorFactory factory
	) {
		super(
				advertisingIdInfoManager,
				persistenceDataController,
				sharedPreferencesData,
				factory
		);
		s.f(complianceSettingsRepository, "complianceSettingsRepository");
		s.f(advertisingIdInfoManager, "advertisingIdInfoManager");
		s.f(persistenceDataController, "persistenceDataController");
		s.f(sharedPreferencesData, "sharedPreferencesData");
		s.f(factory, "factory");
		complianceSettings = complianceSettingsRepository;
		trackingVendors = CollectionsKt.listOf(new String[]{"TrackingIO", "HuaweiAnalytics", "TiktokApplog"});
		// One instance is built per evaluator and returned by every failing getter, so callers
		// share the same object.
		defaultConsent = new ComplianceCheckResult(false, FailReason.APP_PROTECTED_MODE_ACTIVE);
	}

	@Override
	public final String getVendorList() {
		List list = new ArrayList();
		// Returns null when the check or its vendor list is absent. Otherwise the ids, in stored
		// order, are passed to xd.y_2.R1 and its string is returned, even when the list is empty.
		ComplianceCheck check = getComplianceCheck(ComplianceChecks.VENDOR_INITIALISATION);
		if (check != null) {
			List vendors = check.vendors;
			if (vendors != null) {
				Iterator iterator = vendors.iterator();
				while (iterator.hasNext()) {
					String vendorId = ((ThirdPartyVendor) iterator.next()).id;
					list.add(vendorId);
				}
				return xd.y_2.R1(list, null, null, null, 0, null, null, 63, null);
			}
			return null;
		}
		return null;
	}

	@Override
	public final ComplianceCheckResult getConsentForVendor(String str) {
		return defaultConsent;
	}

	@Override
	public final VendorInfo getVendorOptOutInfo(String vendorId) {
		s.f(vendorId, "vendorId");
		// The map does not depend on vendorId. LinkedHashMap keeps the three keys in the order
		// they were inserted.
		Map hashMap = new LinkedHashMap();
		hashMap.put("isIabVendor", "false");
		hashMap.put("isSystemOptOut", "true");
		hashMap.put("isAdvertisingAgeLimitPassed", "false");
		return new VendorInfo(hashMap);
	}

	@Override
	public final ComplianceCheckResult getIabConsent(String vendor) {
		return defaultConsent;
	}

	@Override
	public final ComplianceCheckResult getGamecenterConsent(String vendor) {
		// Only this one id passes, with a null reason. Any other id gets the shared failing
		// result.
		if (s.a(vendor, "Gamecenter")) {
			return new ComplianceCheckResult(true, null);
		}
		return defaultConsent;
	}

	@Override
	public final ComplianceCheckResult getAdConsent(String vendor) {
		return defaultConsent;
	}

	@Override
	public final ComplianceCheckResult getPrivacyConsent() {
		// When the settings require privacy consent, the check passes only if the stored flag is
		// true, and a missing flag counts as false. When the settings don't require it, the check
		// always passes.
		if (complianceSettings.settings.privacyConsentRequired) {
			boolean consented = sharedPreferencesData.getBoolean("O7Compliance_IsPrivacyConsentPassed", false);
			if (consented) {
				return new ComplianceCheckResult(true, null);
			}
			return defaultConsent;
		}
		return new ComplianceCheckResult(true, null);
	}

	@Override
	public final ComplianceCheckResult getTrackingConsent() {
		return defaultConsent;
	}

	@Override
	public final ComplianceCheckResult getSourceVendorConsent(String sourceVendorId) {
		s.f(sourceVendorId, "sourceVendorId");
		return defaultConsent;
	}

	@Override
	public final ComplianceCheckResult getVendorConsent() {
		return defaultConsent;
	}

	@Override
	public final ComplianceCheckResult getSubscriptionConsent() {
		return defaultConsent;
	}

	@Override
	public final ComplianceCheckResult getAdvertisingConsent() {
		return defaultConsent;
	}

	@Override
	public final ComplianceCheckResult getDefaultConsent() {
		return defaultConsent;
	}
}
