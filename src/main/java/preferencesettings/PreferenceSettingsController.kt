package preferencesettings

import android.app.Activity
import android.content.Context
import app.compliance.CheckerFactory
import app.compliance.state.PreferenceValue
import app.config.Compliance
import app.json.JsonParser2
import com.a11.compliance.core.data.internal.persistence.model.SubjectPreferenceCollector
import com.a11.compliance.core.data.internal.sharedpreferences.SharedPreferencesData
import java.lang.ref.WeakReference
import javax.inject.Provider
import persistence.PersistenceDataController
import preferences.PreferenceCollectorController

/**
 * The preference settings screen's controller: what it reads to build the screen (preferences,
 * stored data, collectors, settings repository, JSON parser and context).
 */
class PreferenceSettingsController(
    val sharedPreferences: SharedPreferencesData,
    val persistenceDataController: PersistenceDataController,
    val preferenceCollectorController: PreferenceCollectorController,
    val checkerFactory: CheckerFactory,
    val complianceProvider: Provider<Compliance>,
    val settingsRepository: PreferenceValue,
    val jsonParser: JsonParser2,
    val context: Context,
) {
    /** The presenter the settings screen is shown in. */
    var presenter: PreferenceCollectorPresenter? = null

    /** The stored preference collectors the screen offers. */
    fun getPreferenceCollectors(): List<SubjectPreferenceCollector> =
        persistenceDataController.getPreferenceCollectorPayload().preferenceCollectors

    /** No file shows when the settings may be shown, so they are not. */
    fun canShowPreferenceSettings(): Boolean = false
}

/**
 * Shows a preference collector's page (its url, opened with the collector data as JSON) over the
 * activity it holds weakly; dismiss() takes it down.
 */
class PreferenceCollectorPresenter {
    var activity: WeakReference<Activity> = WeakReference(null)

    fun show(url: String, json: String, controller: PreferenceSettingsController, fromSettings: Boolean) {
        // No file shows the page's view.
    }

    fun dismiss() {
        // No file shows the page's view.
    }
}
