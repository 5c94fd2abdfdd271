package app.ads.config;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.advertising.request.AdvertisingIdRequest;
import app.compliance2.SubjectContext;

import com.google.android.gms.internal.atv_ads_framework.s0;
import com.ixtenix.compliance.api.data.ConsentData;
import com.ixtenix.compliance.api.data.SubjectDataProvider;

import loading.Loadable;

/**
 * Consent state and consent UI for ads. Listeners receive events from addListener until
 * removeListener.
 */
public interface ConsentManager extends Loadable, AdvertisingIdRequest {
	ConsentData getConsentData();

	ConsentConfigProvider getConsentSettings();

	String getConsentString();

	/** Where the compliance module reads the subject's data (birth year, gender) from. */
	SubjectDataProvider getSubjectDataProvider();

	/** Whether the consent form is on screen now. */
	boolean isConsentFormShown();

	void initialize(Context context, AdConfig config);

	boolean isConsentRequired();

	boolean hasConsent();

	/**
	 * Needs a FragmentActivity, while the dialog methods below accept any Activity.
	 */
	void showConsentForm(FragmentActivity activity, s0 form);

	void setPolicyCallback(SubjectContext policyCallback);

	void addListener(ConsentListener listener);

	void removeListener(ConsentListener listener);

	void setConsentStatus(int status);

	void clear();

	void showConsentDialog(Activity activity);

	void showPrivacyOptions(Activity activity, String value);

	/**
	 * What the consent state allows: sharing follows the same consent lookup the video share panel
	 * reads.
	 */
	default ComplianceSettings getSettings() {
		return new ComplianceSettings(new SharingSettings(getConsentSettings().getDefaultConfig().value));
	}
}
