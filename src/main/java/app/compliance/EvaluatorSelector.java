/*
 * Builds the compliance checker for the regulation in effect. create reads the compliance mode
 * from shared preferences. Unless the mode is protected, it takes the regulations stored in the
 * persistence data and falls back to DEFAULT when none are stored. The regulation's ordinal then
 * selects one of seven evaluators. All of them get the same four collaborators, and the case-6
 * evaluator also gets the settings repository. Each call builds a fresh checker from the data as
 * it stands at that moment.
 */
package app.compliance;

import Nd.s;

import advertising.AdvertisingIdInfoManager;
import checks.ComplianceChecker;
import app.compliance.state.PreferenceValue;
import compliance.evaluator.CcpaEvaluator;
import compliance.evaluator.CoppaEvaluator;
import compliance.evaluator.DefaultComplianceEvaluator;
import compliance.evaluator.GdprEvaluator;
import compliance.evaluator.LgpdEvaluator;
import compliance.evaluator.PiplEvaluator;
import compliance.evaluator.RotwEvaluator;
import com.a11.compliance.core.analytics.ComplianceMode;
import com.ixtenix.compliance.api.data.Regulations;
import com.a11.compliance.core.data.internal.sharedpreferences.SharedPreferencesDataProvider;
import errors.IllegalStateError;
import evaluation.EvaluatorFactory;
import persistence.PersistenceDataController;
import persistence.PersistenceDataControllerImpl;

/**
 * The collaborators are fixed at construction and handed to every evaluator that create builds.
 */
public final class EvaluatorSelector implements CheckerFactory {
    public final AdvertisingIdInfoManager advertisingIdInfoManager;
    public final PreferenceValue complianceSettingsRepository;
    public final EvaluatorFactory evaluatorFactory;
    public final PersistenceDataController persistenceDataController;
    public final SharedPreferencesDataProvider sharedPreferencesDataProvider;

    public EvaluatorSelector(PreferenceValue preferenceValue, AdvertisingIdInfoManager advertisingIdInfoManager, PersistenceDataController persistenceDataController, SharedPreferencesDataProvider sharedPreferencesDataProvider, EvaluatorFactory evaluatorFactory) {
        s.f(preferenceValue, "complianceSettingsRepository");
        s.f(advertisingIdInfoManager, "advertisingIdInfoManager");
        s.f(persistenceDataController, "persistenceDataController");
        s.f(sharedPreferencesDataProvider, "sharedPreferencesDataProvider");
        s.f(evaluatorFactory, "evaluatorFactory");
        this.complianceSettingsRepository = preferenceValue;
        this.advertisingIdInfoManager = advertisingIdInfoManager;
        this.persistenceDataController = persistenceDataController;
        this.sharedPreferencesDataProvider = sharedPreferencesDataProvider;
        this.evaluatorFactory = evaluatorFactory;
    }

    /**
     * Nothing is cached, so a change to the stored regulations or to the mode takes effect on the
     * next call.
     */
    public final ComplianceChecker create() {
        Regulations regulations;
        ComplianceChecker checker;
        // Protected mode ignores the stored regulations
        if (this.sharedPreferencesDataProvider.getComplianceMode() == ComplianceMode.PROTECTED) {
            regulations = Regulations.DEFAULT;
        } else {
            // The cast requires the controller to be a PersistenceDataControllerImpl, and any
            // other implementation throws ClassCastException here. The stored regulations may be
            // null.
            Regulations regulations2 = ((PersistenceDataControllerImpl) this.persistenceDataController).getData().complianceData.regulations;
            // Null stored regulations act like DEFAULT, so the switch below always receives a
            // non-null constant.
            regulations = regulations2 == null ? Regulations.DEFAULT : regulations2;
        }
        AdvertisingIdInfoManager advertisingIdInfoManager = this.advertisingIdInfoManager;
        PersistenceDataController persistenceDataController = this.persistenceDataController;
        SharedPreferencesDataProvider sharedPreferencesDataProvider = this.sharedPreferencesDataProvider;
        EvaluatorFactory evaluatorFactory = this.evaluatorFactory;
        // The switch uses raw ordinals, so it depends on the declaration order of Regulations.
        // Adding or reordering constants changes which evaluator each value gets.
        switch (regulations.ordinal()) {
            case 0:
                checker = new PiplEvaluator(advertisingIdInfoManager, persistenceDataController, sharedPreferencesDataProvider, evaluatorFactory);
                break;
            case 1:
                s.f(advertisingIdInfoManager, "advertisingIdInfoManager");
                s.f(persistenceDataController, "persistenceDataController");
                s.f(evaluatorFactory, "factory");
                checker = new GdprEvaluator(advertisingIdInfoManager, persistenceDataController, sharedPreferencesDataProvider, evaluatorFactory);
                break;
            case 2:
                s.f(advertisingIdInfoManager, "advertisingIdInfoManager");
                s.f(persistenceDataController, "persistenceDataController");
                s.f(evaluatorFactory, "factory");
                checker = new LgpdEvaluator(advertisingIdInfoManager, persistenceDataController, sharedPreferencesDataProvider, evaluatorFactory);
                break;
            case 3:
                checker = new CoppaEvaluator(advertisingIdInfoManager, persistenceDataController, sharedPreferencesDataProvider, evaluatorFactory);
                break;
            case 4:
                s.f(advertisingIdInfoManager, "advertisingIdInfoManager");
                s.f(persistenceDataController, "persistenceDataController");
                s.f(evaluatorFactory, "evaluatorFactory");
                checker = new CcpaEvaluator(advertisingIdInfoManager, persistenceDataController, sharedPreferencesDataProvider, evaluatorFactory);
                break;
            case 5:
                s.f(advertisingIdInfoManager, "advertisingIdInfoManager");
                s.f(persistenceDataController, "dataController");
                s.f(evaluatorFactory, "evaluatorFactory");
                checker = new RotwEvaluator(advertisingIdInfoManager, persistenceDataController, sharedPreferencesDataProvider, evaluatorFactory);
                break;
            case 6:
                // Only this case passes the settings repository. It reads the fields directly
                // rather than the locals copied above, but both hold the same objects.
                checker = new DefaultComplianceEvaluator(this.complianceSettingsRepository, this.advertisingIdInfoManager, this.persistenceDataController, this.sharedPreferencesDataProvider, this.evaluatorFactory);
                break;
            // Reached for any ordinal above 6, for example an eighth constant added to
            // Regulations.
            default:
                throw new IllegalStateError();
        }
        return checker;
    }
}
