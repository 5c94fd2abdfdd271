package app.remoteconfig

import ae.z0_2

class PendingRefreshContinuation(
    val pendingRefresh: z0_2
) {
    /**
     * Suspends until pendingRefresh.w() returns; nothing else runs.
     */
    suspend fun run() {
        pendingRefresh.w()
    }
}
