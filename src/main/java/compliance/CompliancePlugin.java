/*
 * Implements ConsentManager without ever collecting consent: it says consent is required, reports
 * no consent and no form shown, and leaves most operations empty. Listeners added through
 * addListener are kept in one list, and both showConsentForm and showPrivacyOptions answer every
 * request by calling onConsentError on each of them. showConsentForm also resumes the suspended
 * caller first, so that coroutine goes on without waiting for any consent result.
 */
package compliance;

import Nd.s;

import app.adprovider.ServiceFactory;

import app.ads.AdapterHolder;

import kotlinx.coroutines.CancellableContinuationImpl;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.atv_ads_framework.s0;
import com.ixtenix.compliance.api.Compliance;
import com.ixtenix.compliance.api.data.ConsentData;
import com.ixtenix.compliance.api.data.SubjectDataProvider;

import app.ads.config.AdConfig;
import app.ads.config.ConsentConfigProvider;
import app.ads.config.ConsentListener;
import app.ads.config.ConsentManager;

import java.util.ArrayList;
import java.util.Iterator;

import app.compliance2.SubjectContext;

import util.ContinuationUtils;

import kotlin.Unit;

public final class CompliancePlugin implements ConsentManager {
    /**
     * Read once from a boolean resource at construction and never changed afterwards.
     */
    public final boolean consentGiven;
    /**
     * Raw list in registration order; addListener does not check for duplicates, so one listener
     * added twice is notified twice.
     */
    public final ArrayList listeners;
    /**
     * Built with this plugin and handed out by getConsentSettings.
     */
    public final AdapterHolder consentSettings;
    public final NoOpSubjectDataProvider subjectDataProvider;

    public CompliancePlugin(Context context) {
        this.consentGiven = context.getResources().getBoolean(2131034123);
        ContinuationUtils.lazy(new ServiceFactory(28));
        this.listeners = new ArrayList();
        this.consentSettings = new AdapterHolder(this, 23);
        this.subjectDataProvider = new NoOpSubjectDataProvider();
    }

    @Override
    public final SubjectDataProvider getSubjectDataProvider() {
        return this.subjectDataProvider;
    }

    @Override
    public final void addListener(ConsentListener consentListener) {
        this.listeners.add(consentListener);
    }

    @Override
    public final void clear() {
    }

    @Override
    public final String getConsentString() {
        // Returns a constant from the Compliance API; no per-user consent string is stored here.
        return Compliance.COMPLIANCE_CONFIG_VERSION;
    }

    @Override
    public final boolean isConsentFormShown() {
        return false;
    }

    /**
     * Privacy settings are never shown here (showPrivacyOptions only reports errors), so there is
     * nothing to offer.
     */
    @Override
    public final boolean hasConsent() {
        return false;
    }

    @Override
    public final ConsentData getConsentData() {
        // Every call returns the same shared UnknownConsentData instance.
        return UnknownConsentData.INSTANCE;
    }

    @Override
    public final ConsentConfigProvider getConsentSettings() {
        return this.consentSettings;
    }

    @Override
    public final void showConsentForm(FragmentActivity activity, s0 request) {
        s.f(activity, "activity");
        // Resume the waiting caller only while it is still active
        CancellableContinuationImpl continuation = (CancellableContinuationImpl) request.d;
        if (continuation.isActive()) {
            continuation.resumeWith(Unit.INSTANCE);
        }
        // Listeners must not add or remove listeners during this loop, because the ArrayList
        // iterator would throw ConcurrentModificationException.
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((ConsentListener) it.next()).onConsentError();
        }
    }

    @Override
    public final void initialize(Context arg, AdConfig adConfig) {
    }

    @Override
    public void load(Object arg) {
        // An argument that is not a Context throws ClassCastException; a Context is accepted and
        // nothing else happens.
        Context arg0 = (Context) arg;
        s.f(arg0, "arg");
    }

    @Override
    public final boolean isConsentRequired() {
        // Always true, even though hasConsent and isConsentFormShown always return false.
        return true;
    }

    @Override
    public final void removeListener(ConsentListener consentListener) {
        // ArrayList.remove drops only the first matching entry, so a listener added twice stays
        // registered once.
        this.listeners.remove(consentListener);
    }

    @Override
    public final void setConsentStatus(int i2) {
    }

    @Override
    public final void setPolicyCallback(SubjectContext subjectContext) {
    }

    @Override
    public final void showConsentDialog(Activity activity) {
    }

    @Override
    public final void showPrivacyOptions(Activity activity, String str) {
        s.f(activity, "activity");
        s.f(str, "preferenceCollectorId");
        // No UI is opened; each listener only receives onConsentError.
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((ConsentListener) it.next()).onConsentError();
        }
    }
}
