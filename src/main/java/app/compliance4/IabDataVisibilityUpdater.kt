/*
 * Decides whether the IAB consent data in shared preferences is public or private, then moves it
 * there. That data is the TCF group and the US privacy string group. collectIfConsented launches
 * work on the Default dispatcher, reads the system ad-tracking limit, then switches to Main to
 * choose the visibility. Unprotected mode makes everything public. Otherwise the factory's checker
 * decides, but only when tracking is not limited and the age limit passes; in every other case
 * everything becomes private. Each move goes through migrate, which gives the provider's
 * migrateData both preference stores, the group keys, the source group and the target visibility.
 */
package app.compliance4

import advertising.AdvertisingIdInfoManager
import checks.ComplianceChecker as Checker
import checkers.PrivateDataChecker
import checkers.PublicDataChecker
import com.a11.compliance.core.analytics.ComplianceMode
import com.a11.compliance.core.data.internal.sharedpreferences.GroupVisibility
import com.a11.compliance.core.data.internal.sharedpreferences.SharedPreferenceGroup
import com.a11.compliance.core.data.internal.sharedpreferences.SharedPreferencesDataProvider
import app.compliance.CheckerFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.LoggingConfig
import persistence.PersistenceDataController
import kotlin.coroutines.CoroutineContext

class IabDataVisibilityUpdater(
    private val advertisingIdInfoManager: AdvertisingIdInfoManager,
    private val checkerFactory: CheckerFactory,
    private val sharedPreferencesDataProvider: SharedPreferencesDataProvider,
    private val persistenceDataController: PersistenceDataController,
) : CoroutineScope {

    /**
     * This Job is the parent of every coroutine that collectIfConsented launches.
     */
    private val job = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job

    fun collectIfConsented() {
        if (LoggingConfig.enabled) {
            LoggingConfig.fileLogger.log("IabDataVisibilityUpdater - update")
        }

        launch {
            // Despite its name, this is true when ad tracking is not limited, or when no
            // advertising info is available.
            val shouldOptOut = !isSystemOptOut()

            val complianceModuleConfig = persistenceDataController.getComplianceData().complianceModuleConfig

            // The checker and all migrations run on the main thread; only the ad-info lookup runs
            // on Default.
            withContext(Dispatchers.Main) {
                if (isUnprotectedMode()) {
                    migrateAll(GroupVisibility.PUBLIC)
                } else {
                    val checker = checkerFactory.create()
                    // Example: limit ad tracking is on, so isSystemOptOut is true and shouldOptOut
                    // is false. Both groups then become private, whatever the checker or age
                    // result would say.
                    if (shouldOptOut && isAgeLimitPassed(checker)) {
                        migrateBasedOnChecker(checker)
                    } else {
                        migrateAll(GroupVisibility.PRIVATE)
                    }
                }
            }
        }
    }

    /**
     * This is public, so it can move just the TCF group without touching the US privacy string.
     */
    fun migrateGdprTcf(dataVisibility: GroupVisibility) {
        val message = "IabDataVisibilityUpdater migrateGdprTcf - visibility = ${dataVisibility.name}"
        if (LoggingConfig.enabled) {
            LoggingConfig.fileLogger.log(message)
        }

        val fromGroup = SharedPreferenceGroup.IAB_TCF

        migrate(fromGroup, dataVisibility)
    }


    /**
     * The US privacy string is only ever moved to private here, even when migrateAll asks for
     * public. In that case only the TCF group becomes public.
     */
    fun migrateCcpaPrivacyString() {
        if (LoggingConfig.enabled) {
            LoggingConfig.fileLogger.log("IabDataVisibilityUpdater migrateCcpaPrivacyString - visibility = PRIVATE")
        }

        val fromGroup = SharedPreferenceGroup.IAB_US_PRIVACY_STRING
        val toGroup = GroupVisibility.PRIVATE

        migrate(fromGroup, toGroup)
    }

    /**
     * ensureInitialized runs before _privateSharedPreferences is read, so the private store is set
     * up before it is passed on.
     */
    private fun migrate(fromGroup: SharedPreferenceGroup, toGroup: GroupVisibility) {
        val preferences = sharedPreferencesDataProvider.publicSharedPreferences()
        sharedPreferencesDataProvider.ensureInitialized()
        val privatePreferences = sharedPreferencesDataProvider._privateSharedPreferences
        sharedPreferencesDataProvider.ensureInitialized()
        sharedPreferencesDataProvider.migrateData(
            preferences,
            privatePreferences,
            sharedPreferencesDataProvider.groupKeys,
            fromGroup,
            toGroup
        )
    }

    private fun isAgeLimitPassed(checker: Checker): Boolean {
        return checker.getAgeLimitResult().passed
    }

    private suspend fun isSystemOptOut(): Boolean {
        val advertisingIdInfo = advertisingIdInfoManager.getInfo()
        // A null info object counts as not opted out.
        return advertisingIdInfo?.isLimitAdTrackingEnabled ?: false
    }

    private fun isUnprotectedMode(): Boolean {
        return sharedPreferencesDataProvider.complianceMode == ComplianceMode.UNPROTECTED
    }

    private fun migrateAll(visibility: GroupVisibility) {
        migrateGdprTcf(visibility)
        migrateCcpaPrivacyString()
    }

    private fun migrateBasedOnChecker(checker: Checker) {
        val message = "IabDataVisibilityUpdater migrateBasedOnChecker - checker = ${checker::class.simpleName}"
        if (LoggingConfig.enabled) {
            LoggingConfig.fileLogger.log(message)
        }
        // Any checker that is not a PublicDataChecker, including unknown types, leads to private
        // visibility.
        when (checker) {
            is PublicDataChecker -> migrateAll(GroupVisibility.PUBLIC)
            is PrivateDataChecker -> migrateAll(GroupVisibility.PRIVATE)
            else -> migrateAll(GroupVisibility.PRIVATE)
        }
    }
}
