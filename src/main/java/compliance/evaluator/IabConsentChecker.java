package compliance.evaluator;

import android.content.SharedPreferences;

/**
 * Reads the IAB TCF consent that a consent screen stores in the preferences (the standard
 * IABTCF_* keys) and tells whether a vendor may run third-party analytics or interest-based ads.
 * Where GDPR does not apply, both are allowed.
 */
public final class IabConsentChecker {

	/** Store and access information, measure ad and content performance, market research. */
	private static final int[] ANALYTICS_PURPOSES = {1, 7, 8, 9};
	/** Store and access information, build and use a personalised ads profile. */
	private static final int[] INTEREST_BASED_ADS_PURPOSES = {1, 3, 4};

	public final SharedPreferences preferences;

	public IabConsentChecker(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	private boolean isIabThirdPartyAnalyticsAllowed(int vendorId) {
		return isAllowed(vendorId, ANALYTICS_PURPOSES);
	}

	private boolean isIabInterestBasedAdsAllowed(int vendorId) {
		return isAllowed(vendorId, INTEREST_BASED_ADS_PURPOSES);
	}

	private boolean isAllowed(int vendorId, int[] purposes) {
		if (preferences.getInt("IABTCF_gdprApplies", 0) != 1) {
			return true;
		}
		String purposeConsents = preferences.getString("IABTCF_PurposeConsents", "");
		for (int purpose : purposes) {
			if (!hasBit(purposeConsents, purpose)) {
				return false;
			}
		}
		return hasBit(preferences.getString("IABTCF_VendorConsents", ""), vendorId);
	}

	/** The TCF strings hold one '0'/'1' per id, the first for id 1. */
	private static boolean hasBit(String bits, int id) {
		return bits != null && id >= 1 && id <= bits.length() && bits.charAt(id - 1) == '1';
	}

	public static Boolean access$isIabThirdPartyAnalyticsAllowed(IabConsentChecker checker, int vendorId) {
		return checker.isIabThirdPartyAnalyticsAllowed(vendorId);
	}

	public static Boolean _access$isIabInterestBasedAdsAllowed(IabConsentChecker checker, int vendorId) {
		return checker.isIabInterestBasedAdsAllowed(vendorId);
	}
}
