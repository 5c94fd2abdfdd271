package app.service

import android.content.Context
import app.ads.config.ConsentManager
import app.buildinfo.AppLifecycleTracker
import app.buildinfo.EnvironmentInfo
import app.connectivity.ConnectivityObserver
import app.remoteconfig.AppConfig
import kotlinx.coroutines.delay
import logging.category.LogCategory
import logging.category.RequestSigner

/**
 * Signs the requests that the SDK reports with: each request of a logging category carries the
 * user id, the time and their signature.
 */
class RemoteService(
    private val context: Context,
    private val appConfig: AppConfig,
    private val consentManager: ConsentManager,
    private val environmentInfo: EnvironmentInfo,
    private val requestSigner: RequestSigner,
    private val connectivityObserver: ConnectivityObserver,
) {

    suspend fun request(category: LogCategory): Map<String, String> {
        val uid = (environmentInfo as AppLifecycleTracker).getUid()
        val time = System.currentTimeMillis()
        return mapOf("uid" to uid, "t" to time.toString(), "s" to requestSigner.sign(category, uid, time))
    }

    /** As [request]; a failed first try is tried once more after [retryDelayMillis]. */
    suspend fun requestWithRetry(category: LogCategory, retryDelayMillis: Long): Map<String, String> =
        try {
            request(category)
        } catch (e: IllegalStateException) {
            delay(retryDelayMillis)
            request(category)
        }
}
