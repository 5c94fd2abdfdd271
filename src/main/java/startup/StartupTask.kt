package startup

import ae.Q_2

class StartupTask(
    private val worker: Q_2,
) {
    /**
     * Suspends until the worker call returns; this task keeps no state.
     */
    suspend fun run() {
        worker.v()
    }
}
