package app.connectivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Delayed connectivity re-check: waits 3 s, drops the cached state and samples
 * [NetworkMonitor.getConnectivityState] again; if still offline, runs
 * [ConnectivityStopCoroutine] in the monitor's scope context.
 */
internal class ConnectivityCheckTask(
    private val monitor: NetworkMonitor,
) {
    suspend operator fun invoke() {
        delay(3_000L)
        // With lastCheckTime at 0 the 20 s expiry test passes once uptime exceeds 20 s, so the
        // next read refetches.
        monitor.connectivityJob = null
        monitor.lastCheckTime = 0L

        if (!monitor.getConnectivityState().isConnected) {
            @Suppress("UNCHECKED_CAST")
            withContext(monitor.scope.coroutineContext, ConnectivityStopCoroutine(monitor, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
