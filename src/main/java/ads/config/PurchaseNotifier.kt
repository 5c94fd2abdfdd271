package ads.config

import app.backend.BackendEvent
import app.buildinfo.EnvironmentInfo
import app.connectivity.ConnectivityObserver
import kotlinx.coroutines.CoroutineScope

/**
 * Sends backend events (sendToBe, with the ReportName/ReportState/ReportSend continuations) for
 * the ads; ReporterFactory builds it from the config registry, the stored ads config, the
 * connectivity observer, the device info and the main scope, and EventLogger holds it. Only its
 * inputs and sendToBe's signature are written so far: no file shows the sending.
 */
class PurchaseNotifier(
    private val configLoader: ConfigLoader,
    private val persistenceService: PersistenceService,
    private val connectivityObserver: ConnectivityObserver,
    private val environmentInfo: EnvironmentInfo,
    private val scope: CoroutineScope,
) {
    /**
     * Sends [event] with [params] to the back end. No file shows how it is sent.
     */
    suspend fun sendToBe(event: BackendEvent, params: Map<String, Any>) {
    }
}
