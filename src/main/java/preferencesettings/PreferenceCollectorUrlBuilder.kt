package preferencesettings

import android.content.Context
import app.compliance.state.PreferenceValue
import com.a11.compliance.core.collector.Initiator
import com.a11.compliance.core.data.internal.sharedpreferences.SharedPreferencesData

/**
 * Builds the address of a preference collector's page ([id], e.g. "preference-settings") with
 * the initiator that opens it.
 */
class PreferenceCollectorUrlBuilder(
    val id: String,
    val initiator: Initiator,
    val settingsRepository: PreferenceValue,
    val sharedPreferences: SharedPreferencesData,
) {
    /** No file shows the pages' address, so building one refuses. */
    fun buildUrl(context: Context): String = throw UnsupportedOperationException("no file shows the preference pages' address")
}
