package app.remoteconfig

import kotlinx.coroutines.Job

class PendingRefreshContinuation(
    val pendingRefresh: Job
) {
    /**
     * Suspends until pendingRefresh.w() returns; nothing else runs.
     */
    suspend fun run() {
        pendingRefresh.w()
    }
}
