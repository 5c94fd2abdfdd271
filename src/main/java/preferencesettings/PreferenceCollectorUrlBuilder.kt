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
    val initiator: Initiator?,
    val settingsRepository: PreferenceValue,
    val sharedPreferences: SharedPreferencesData,
) {
    /** The page of [id] on the compliance server, with the initiator that opens it, if any. */
    fun buildUrl(context: Context): String = baseUrl() + "compliance/" + id + "/" + (initiator?.let { "?initiator=" + it.name } ?: "")

    companion object {
        /** The compliance server: the system property "compliance.url", or this machine when it is unset. */
        fun baseUrl(): String = System.getProperty("compliance.url") ?: "http://localhost/"
    }
}
