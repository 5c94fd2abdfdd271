package compliancerequests

import advertising.AdvertisingIdInfoManager
import app.compliance.CheckerFactory
import com.a11.compliance.core.analytics.ComplianceMode
import com.a11.compliance.core.data.internal.sharedpreferences.SharedPreferencesData
import com.a11.compliance.core.data.internal.sharedpreferences.SharedPreferencesDataProvider
import app.service.HttpMethod
import compliancedi.ComplianceAppComponentHolder
import filelogging.LoggingConfig
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject
import persistence.PersistenceDataControllerImpl
import preferencesettings.PreferenceCollectorUrlBuilder
import persistence.PersistenceDataController
import update.ComplianceUpdate

/**
 * The compliance state manager that the state controller keeps: the advertising id manager,
 * checker factory, preferences and stored data it works from. One update runs at a time; an update
 * requested meanwhile waits as the pending one (requestStateUpdate, beside the update coroutines).
 */
class ComplianceStateManager(
    val advertisingIdInfoManager: AdvertisingIdInfoManager,
    val checkerFactory: CheckerFactory,
    val sharedPreferences: SharedPreferencesData,
    val persistenceDataController: PersistenceDataController,
) {
    /** The compliance mode the module's preferences were built with. */
    val complianceModeProvider = ModeProvider { (sharedPreferences as SharedPreferencesDataProvider).complianceMode }

    /** No file shows this time set. */
    var updateTimeMillis: Long? = null

    val isUpdating = AtomicBoolean(false)

    var pendingUpdate: ComplianceUpdate? = null

    /** The update the state was last brought to; null before the first. */
    var currentState: ComplianceUpdate? = null
        private set

    fun isUpdateNeeded(currentState: ComplianceUpdate?, updateRequest: ComplianceUpdate): Boolean =
        currentState != updateRequest

    /**
     * Brings the stored compliance state to [update]: the state is fetched from the compliance
     * server (kept as it was when that fails), then each updater renews its part when it is out of
     * date, and [update] becomes the current state.
     */
    suspend fun updateStateAsync(update: ComplianceUpdate) {
        val component = ComplianceAppComponentHolder.instance!!
        try {
            val state = component.networkingService.fetch(HttpMethod.GET, PreferenceCollectorUrlBuilder.baseUrl() + "compliance/state") as InputStream
            val json = state.bufferedReader().use { it.readText() }
            val body = JSONObject(json)
            (persistenceDataController as PersistenceDataControllerImpl).saveState(json)
            body.optString("mode").takeIf { it.isNotEmpty() }?.let {
                sharedPreferences.preferences.edit().putString("O7Compliance_ComplianceMode", it).apply()
                // The checkers made from now on answer in the new mode.
                ComplianceMode.entries.firstOrNull { mode -> mode.name == it }?.let { mode ->
                    (sharedPreferences as SharedPreferencesDataProvider).complianceMode = mode
                }
            }
        } catch (e: IOException) {
            LoggingConfig.log("updateStateAsync - state fetch failed: $e")
        } catch (e: JSONException) {
            LoggingConfig.log("updateStateAsync - state fetch failed: $e")
        }
        for (updater in component.updaters) {
            try {
                if (updater.shouldUpdateState(update)) {
                    updater.doUpdate(update)
                }
            } catch (e: IOException) {
                LoggingConfig.log("updateStateAsync - ${updater.vendorListType} update failed: $e")
            }
        }
        currentState = update
    }

    fun interface ModeProvider {
        fun getMode(): ComplianceMode
    }
}
