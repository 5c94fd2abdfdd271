/*
 * Suspends until the given deferred work finishes, rethrowing its failure.
 */
package startup

import kotlinx.coroutines.Deferred

class StartupTask(
    private val worker: Deferred<*>,
) {
    suspend fun run() {
        worker.await()
    }
}
