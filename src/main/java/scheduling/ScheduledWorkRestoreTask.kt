package scheduling

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Restores the scheduled work as a coroutine body; the continuation argument is unused.
 */
class ScheduledWorkRestoreTask(
    private val manager: ScheduledWorkManager,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.restore()
    }
}
