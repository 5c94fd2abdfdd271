/*
 * Saves the refresh reason, then runs loadConfig only when the device is online and no load is
 * running, and checks further pending refreshes after a successful load.
 */
package app.remoteconfig

import app.timing.EventType

class RefreshConfigContinuation(
    val manager: EventTracker,
    val reason: EventType,
) {
    suspend fun refresh() {
        manager.saveRefreshReason(reason, manager.isLoading)
        if (manager.isLoading || !manager.networkMonitor.getConnectivityState().isConnected) return
        // Rechecks isLoading under the manager lock so that only one caller starts loading.
        val started = synchronized(manager) {
            if (manager.isLoading) false else { manager.isLoading = true; true }
        }
        if (!started) return
        val success = manager.loadConfig()
        manager.isLoading = false
        if (success) manager.checkPendingRefresh()
    }
}
