package tracking

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Ends the measurement session when the video ad closes.
 */
class CloseTracker(
    val context: ErrorHolder,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        context.mediaEvents?.a?.c()
    }
}
