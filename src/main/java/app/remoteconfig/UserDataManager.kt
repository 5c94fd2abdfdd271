package app.remoteconfig

import android.content.Context
import app.ads.config.ConsentManager
import app.analytics.AnalyticsLogger
import app.buildinfo.EnvironmentInfo
import app.consent.delegate.LoaderService
import app.device.CountrySettings
import kotlinx.coroutines.CoroutineDispatcher

/**
 * What the config request tells the server of the user and the app (the request's body side).
 */
class UserDataManager(
    val context: Context,
    val environmentInfo: EnvironmentInfo,
    val appInfo: AppInfo,
    val countrySettings: CountrySettings,
    val installedApps: InstalledAppsHolder,
    val analytics: AnalyticsLogger,
    val consentManager: ConsentManager,
    val loader: LoaderService,
    val dispatcher: CoroutineDispatcher,
)
