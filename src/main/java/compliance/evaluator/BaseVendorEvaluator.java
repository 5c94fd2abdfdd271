/*
 * Compliance checker that decides whether a named non-IAB vendor may run. A consent entry stored
 * in persisted data takes precedence, and without one a fixed allow list of ids applies.
 */
package compliance.evaluator;

import Nd.s;

import com.a11.compliance.core.data.internal.persistence.model.tcf.NonIabVendor;
import com.a11.compliance.core.data.internal.sharedpreferences.SharedPreferencesData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import advertising.AdvertisingIdInfoManager;
import checks.ComplianceChecker;
import evaluation.EvaluatorFactory;
import persistence.PersistenceDataController;
import persistence.PersistenceDataControllerImpl;

public abstract class BaseVendorEvaluator extends ComplianceChecker {

	public BaseVendorEvaluator(
			AdvertisingIdInfoManager advertisingIdInfoManager,
			PersistenceDataController persistenceDataController,
			SharedPreferencesData sharedPreferencesData,
			EvaluatorFactory factory) {

		super(
				advertisingIdInfoManager,
				persistenceDataController,
				sharedPreferencesData,
				factory
		);
		s.f(advertisingIdInfoManager, "advertisingIdInfoManager");
		s.f(persistenceDataController, "persistenceDataController");
		s.f(sharedPreferencesData, "sharedPreferencesData");
		s.f(factory, "factory");
	}

	public final boolean isVendorAllowed(String vendorName) {
		// A null name is allowed outright, before any stored data is read.
		if (vendorName == null) {
			return true;
		}
		else {
			List<NonIabVendor> vendorList = ((PersistenceDataControllerImpl) persistenceDataController).getData().nonIabVendors;
			// A missing stored list is treated as empty, so the lookup falls through to the fixed
			// list.
			if (vendorList == null) {
				vendorList = new ArrayList<>();
			}

			Iterator<NonIabVendor> nonIabVendorIterator = vendorList.iterator();

			NonIabVendor nonIabVendor;
			// The loop stops at the first entry whose id passes s.a against vendorName. With no
			// match, nonIabVendor ends as null.
			while (true) {
				if (!nonIabVendorIterator.hasNext()) {
					nonIabVendor = null;
					break;
				}

				nonIabVendor = nonIabVendorIterator.next();
				if (s.a(nonIabVendor.id, vendorName)) {
					break;
				}
			}

			boolean isVendorAllowed;
			// A stored entry overrides the fixed list in both directions: an id on the list whose
			// entry has consent false is denied.
			if (nonIabVendor != null) {
				isVendorAllowed = nonIabVendor.consent;
			}
			else {
				// String switch uses equals, so matching is exact and case-sensitive. These eight
				// ids pass and every other unknown name is denied.
				switch (vendorName) {
					case "YouTube":
					case "Subscription":
					case "Outfit7":
					case "Singular":
					case "DreamingOf13plus":
					case "Firebase":
					case "Gamecenter":
					case "AppsFlyer":
						isVendorAllowed = true;
						break;
					default:
						isVendorAllowed = false;
						break;
				}
			}

			return isVendorAllowed;
		}
	}
}
