package preferencesettings

import android.content.Context
import app.compliance.CheckerFactory
import app.compliance.state.PreferenceValue
import app.config.Compliance
import app.json.JsonParser2
import com.a11.compliance.core.data.internal.sharedpreferences.SharedPreferencesData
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
)
