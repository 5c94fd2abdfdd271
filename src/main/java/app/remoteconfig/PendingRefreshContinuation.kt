package app.remoteconfig

import kotlinx.coroutines.Job

class PendingRefreshContinuation(
    val pendingRefresh: Job
) {
    /**
     * Suspends until pendingRefresh.join() returns; nothing else runs.
     */
    suspend fun run() {
        pendingRefresh.join()
    }
}
