package compliancerequests

import advertising.AdvertisingIdInfoManager
import app.compliance.CheckerFactory
import com.a11.compliance.core.data.internal.sharedpreferences.SharedPreferencesData
import persistence.PersistenceDataController

/**
 * The compliance state manager that the state controller keeps: the advertising id manager,
 * checker factory, preferences and stored data it works from.
 */
class ComplianceStateManager(
    val advertisingIdInfoManager: AdvertisingIdInfoManager,
    val checkerFactory: CheckerFactory,
    val sharedPreferences: SharedPreferencesData,
    val persistenceDataController: PersistenceDataController,
)
