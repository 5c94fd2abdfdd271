package analytics

import errors.Errors
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Starts [manager]'s outside trackers. This build knows no outside tracker, so the list must be
 * empty: any element in it is of no type the task can start, and fails it.
 */
class TrackerManagerStartTask(
    val manager: TrackerManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val trackers = manager.externalTrackers.iterator()
        if (trackers.hasNext()) {
            throw Errors.fail(trackers)
        }
    }
}
