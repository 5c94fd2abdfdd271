/*
 * Checks what DefaultComplianceEvaluator answers from its AdConfig and the stored compliance data.
 * Each evaluator reads the same preferences file and data controller. So a value the test writes
 * after building an evaluator shows up in that evaluator's next answer.
 */
package compliance.evaluator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import com.a11.compliance.core.data.internal.persistence.model.ComplianceCheck;
import com.a11.compliance.core.data.internal.persistence.model.ThirdPartyVendor;
import com.a11.compliance.core.data.internal.sharedpreferences.SharedPreferencesData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import advertising.AdvertisingIdInfoManager;
import app.ads.config.AdvertisingIdMode;
import app.buildinfo.AdvertisingIdProvider;
import app.compliance.state.PreferenceValue;
import app.compliance2.FailReason;
import app.config.AdConfig;
import evaluation.EvaluatorFactory;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import persistence.PersistenceDataControllerImpl;

@RunWith(RobolectricTestRunner.class)
public class DefaultComplianceEvaluatorTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own data controller and its
     * own handle on the preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getBaseContext().getSharedPreferences("O7CompliancePrivateHiddenPreferences", 0);
    private final PersistenceDataControllerImpl data = new PersistenceDataControllerImpl();

    /**
     * Only the publisher id and the flag for whether privacy consent is required change between
     * tests; every other AdConfig argument stays fixed.
     */
    private DefaultComplianceEvaluator evaluator(String publisherId, boolean privacyConsentRequired) {
        AdConfig config = new AdConfig(publisherId, null, null, "en", AdvertisingIdMode.AUTO, false, privacyConsentRequired, false, null);
        // The advertising id supplier returns null, and the unconfined dispatcher runs the
        // provider's work on the calling thread.
        AdvertisingIdProvider provider = new AdvertisingIdProvider(app, Dispatchers.getUnconfined(), CoroutineScopeKt.MainScope(), () -> null);
        return new DefaultComplianceEvaluator(new PreferenceValue(config), new AdvertisingIdInfoManager(provider), data, new SharedPreferencesData(prefs), new EvaluatorFactory());
    }

    @Test
    public void privacyConsentFollowsTheStoredFlagOnlyWhenRequired() {
        // When consent is not required, the answer is true even though no consent flag is stored.
        assertTrue(evaluator("pub", false).getPrivacyConsent().value);
        DefaultComplianceEvaluator required = evaluator("pub", true);
        // When consent is required and the flag is missing, the answer is false, and the fail
        // reason below says why.
        assertFalse(required.getPrivacyConsent().value);
        assertEquals(FailReason.APP_PROTECTED_MODE_ACTIVE, required.getPrivacyConsent().failReason);
        // commit() writes the flag at once, so the same evaluator's next read sees it and its
        // answer turns to true.
        prefs.edit().putBoolean("O7Compliance_IsPrivacyConsentPassed", true).commit();
        assertTrue(required.getPrivacyConsent().value);
    }

    @Test
    public void vendorListJoinsTheStoredInitialisationCheck() {
        DefaultComplianceEvaluator evaluator = evaluator("pub", false);
        // With no compliance check stored yet, there is no vendor list at all, not an empty one.
        assertNull(evaluator.getVendorList());
        data.save(new PersistenceDataControllerImpl.Data(Collections.singletonList(new ComplianceCheck("VENDOR_INITIALISATION",
                Arrays.asList(new ThirdPartyVendor("Firebase"), new ThirdPartyVendor("AppsFlyer")))), null));
        // The names of the VENDOR_INITIALISATION check's vendors are joined with ", " in their
        // stored order.
        assertEquals("Firebase, AppsFlyer", evaluator.getVendorList());
        // With the same stored data, gamecenter consent is granted while ad consent for the same
        // name is refused.
        assertTrue(evaluator.getGamecenterConsent("Gamecenter").value);
        assertFalse(evaluator.getAdConsent("Gamecenter").value);
    }

    @Test
    public void emptyPublisherIdLeavesNoValue() {
        // An empty publisher id gives no value, while "pub" passes through unchanged as the
        // evaluator's compliance settings value.
        assertNull(new PreferenceValue(new AdConfig("", null, null, "en", AdvertisingIdMode.AUTO, false, false, false, null)).value);
        assertEquals("pub", evaluator("pub", false).complianceSettings.value);
    }
}
