package compliancerequests

import advertising.AdvertisingIdInfoManager
import app.compliance.CheckerFactory
import com.a11.compliance.core.analytics.ComplianceMode
import com.a11.compliance.core.data.internal.sharedpreferences.SharedPreferencesData
import com.a11.compliance.core.data.internal.sharedpreferences.SharedPreferencesDataProvider
import java.util.concurrent.atomic.AtomicBoolean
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

    /** Takes [update] as the current state; no file shows the state being fetched for it. */
    suspend fun updateStateAsync(update: ComplianceUpdate) {
        currentState = update
    }

    fun interface ModeProvider {
        fun getMode(): ComplianceMode
    }
}
