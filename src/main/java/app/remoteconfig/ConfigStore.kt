package app.remoteconfig

import app.ads.config.ConsentManager
import app.buildinfo.EnvironmentInfo
import app.service.ClockProvider
import kotlinx.coroutines.CoroutineDispatcher

/**
 * What the config request carries in its query: consent, environment and time.
 */
class ConfigStore(
    val consentManager: ConsentManager,
    val environmentInfo: EnvironmentInfo,
    val clock: ClockProvider,
    val dispatcher: CoroutineDispatcher,
)
