/*
 * Runs a suspending block through a shared runner object and forwards the region check to the
 * top-level function.
 */
package app.coroutines

import android.content.Context
import registry.Logger2

internal class SuspendRunner {
    suspend fun runSuspending(logger: Logger2, methodName: String, block: suspend () -> Unit) {
        System.currentTimeMillis()
        block()
        System.currentTimeMillis()
    }

    /**
     * The region check of RegionCheck.kt, for callers that hold the shared instance.
     */
    fun isChinaGeneral(context: Context): Boolean = app.coroutines.isChinaGeneral(context)

    companion object {
        // These are three separate instances, and they share no state except the companion's
        // cachedResult.
        val defaultInstance: SuspendRunner = SuspendRunner()
        val alternateInstance: SuspendRunner = SuspendRunner()
        @JvmField
        val lazyInstance: SuspendRunner = SuspendRunner()

        var cachedResult: Boolean? = null
    }
}
