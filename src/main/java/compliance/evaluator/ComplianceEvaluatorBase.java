/*
 * Gives the regulation checkers their default answers. Every consent getter returns refused(), so
 * changing that one method changes every regulation that does not override the getter.
 * PiplEvaluator overrides only the privacy and advertising consent. The CCPA, COPPA, GDPR, LGPD
 * and ROTW checkers take every answer from here.
 */
package compliance.evaluator;

import com.a11.compliance.core.data.internal.sharedpreferences.SharedPreferencesData;

import advertising.AdvertisingIdInfoManager;
import app.compliance2.ComplianceCheckResult;
import app.compliance2.VendorInfo;
import checks.ComplianceChecker;
import evaluation.EvaluatorFactory;
import persistence.PersistenceDataController;

/**
 * The base of the regulation evaluators that EvaluatorSelector builds. No file shows a
 * regulation's rules, so every consent query is refused, with no reason given; a subclass answers
 * the queries it knows (TrackingVendorEvaluator the privacy consent).
 */
public abstract class ComplianceEvaluatorBase extends ComplianceChecker {

    /**
     * The four dependencies go to ComplianceChecker unchanged, and this class keeps no state of
     * its own.
     */
    public ComplianceEvaluatorBase(AdvertisingIdInfoManager advertisingIdInfoManager, PersistenceDataController persistenceDataController, SharedPreferencesData sharedPreferencesData, EvaluatorFactory factory) {
        super(advertisingIdInfoManager, persistenceDataController, sharedPreferencesData, factory);
    }

    /**
     * The single definition of a denial: consent false, with a null second argument.
     */
    private static ComplianceCheckResult refused() {
        return new ComplianceCheckResult(false, null);
    }

    /** No file shows which vendors a regulation lists. */
    @Override
    public String getVendorList() {
        // Callers get null here, not an empty list, so they must check for it.
        return null;
    }

    @Override
    public ComplianceCheckResult getConsentForVendor(String vendor) {
        return refused();
    }

    @Override
    public VendorInfo getVendorOptOutInfo(String vendorId) {
        // Unlike the consent getters, this returns a new non-null VendorInfo for any vendorId,
        // null included.
        return new VendorInfo();
    }

    @Override
    public ComplianceCheckResult getIabConsent(String vendor) {
        return refused();
    }

    @Override
    public ComplianceCheckResult getGamecenterConsent(String vendor) {
        return refused();
    }

    @Override
    public ComplianceCheckResult getAdConsent(String vendor) {
        return refused();
    }

    /**
     * PiplEvaluator replaces this with its stored privacy flag.
     */
    @Override
    public ComplianceCheckResult getPrivacyConsent() {
        return refused();
    }

    @Override
    public ComplianceCheckResult getTrackingConsent() {
        return refused();
    }

    @Override
    public ComplianceCheckResult getSourceVendorConsent(String sourceVendorId) {
        return refused();
    }

    @Override
    public ComplianceCheckResult getVendorConsent() {
        return refused();
    }

    @Override
    public ComplianceCheckResult getSubscriptionConsent() {
        return refused();
    }

    /**
     * PiplEvaluator's override returns its privacy consent instead.
     */
    @Override
    public ComplianceCheckResult getAdvertisingConsent() {
        return refused();
    }

    @Override
    public ComplianceCheckResult getDefaultConsent() {
        return refused();
    }
}
