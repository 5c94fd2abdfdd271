/*
 * EvaluatorSelector is built through EvaluatorSelectorProvider from fixed ad settings, an
 * advertising id manager whose supplier returns null, a preferences provider in the chosen
 * compliance mode, and one PersistenceDataControllerImpl held by the test. Each create() call
 * reflects the regulations last saved to that controller, so saving a new value and calling
 * create() again on the same selector yields a different evaluator.
 */
package app.compliance;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.a11.compliance.core.analytics.ComplianceMode;
import com.a11.compliance.core.data.internal.sharedpreferences.SharedPreferencesDataProvider;
import com.ixtenix.compliance.api.data.Regulations;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import advertising.AdvertisingIdInfoManager;
import app.ads.config.AdvertisingIdMode;
import app.buildinfo.AdvertisingIdProvider;
import app.compliance.state.PreferenceValue;
import app.config.AdConfig;
import compliance.evaluator.CcpaEvaluator;
import compliance.evaluator.CoppaEvaluator;
import compliance.evaluator.DefaultComplianceEvaluator;
import compliance.evaluator.GdprEvaluator;
import compliance.evaluator.LgpdEvaluator;
import compliance.evaluator.PiplEvaluator;
import compliance.evaluator.RotwEvaluator;
import dagger.internal.InstanceFactory;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import persistence.PersistenceDataControllerImpl;

@RunWith(RobolectricTestRunner.class)
public class EvaluatorSelectorTest {
    private final Context context = RuntimeEnvironment.getApplication().getBaseContext();
    /**
     * Shared by every selector this test builds and by store(), so saved regulations reach all of
     * them.
     */
    private final PersistenceDataControllerImpl data = new PersistenceDataControllerImpl();

    /** Built as the compliance component builds its checker factory. */
    private EvaluatorSelector selector(ComplianceMode mode) {
        PreferenceValue settings = new PreferenceValue(new AdConfig("pub", null, null, "en", AdvertisingIdMode.AUTO, false, false, false, null));
        AdvertisingIdInfoManager ids = new AdvertisingIdInfoManager(new AdvertisingIdProvider(context, Dispatchers.getUnconfined(), CoroutineScopeKt.MainScope(), () -> null));
        SharedPreferencesDataProvider prefs = new SharedPreferencesDataProvider(context, mode);
        return (EvaluatorSelector) new EvaluatorSelectorProvider((InstanceFactory) InstanceFactory.create(settings), () -> data, () -> ids, () -> prefs).get();
    }

    private void store(Regulations regulations) {
        // Only the compliance part of the saved data is set, and each save replaces what create()
        // sees.
        data.save(new PersistenceDataControllerImpl.Data(null, null, new PersistenceDataControllerImpl.ComplianceData(regulations)));
    }

    /** Each stored regulation gets its own evaluator; none stored, or protected mode, gets the default one. */
    @Test
    public void theStoredRegulationPicksTheEvaluatorUnlessProtected() {
        EvaluatorSelector selector = selector(ComplianceMode.UNPROTECTED);
        // With nothing saved yet, the default evaluator is chosen.
        assertEquals(DefaultComplianceEvaluator.class, selector.create().getClass());
        // The two arrays pair up by index, so GDPR at index 1 must give GdprEvaluator; the
        // regulation's name serves as the failure message.
        Regulations[] regulations = {Regulations.PIPL, Regulations.GDPR, Regulations.LGPD, Regulations.COPPA, Regulations.CCPA, Regulations.ROTW, Regulations.DEFAULT};
        Class<?>[] evaluators = {PiplEvaluator.class, GdprEvaluator.class, LgpdEvaluator.class, CoppaEvaluator.class, CcpaEvaluator.class, RotwEvaluator.class, DefaultComplianceEvaluator.class};
        for (int i = 0; i < regulations.length; i++) {
            store(regulations[i]);
            assertEquals(regulations[i].name(), evaluators[i], selector.create().getClass());
        }

        // GDPR is saved again, but a selector built in PROTECTED mode over the same data still
        // gives the default evaluator.
        store(Regulations.GDPR);
        assertEquals(DefaultComplianceEvaluator.class, selector(ComplianceMode.PROTECTED).create().getClass());
    }
}
