package tracking

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Reports the video's first quartile to the measurement session.
 */
class FirstQuartileTracker(
    context: ErrorHolder,
    val mediaEvents: l4.b_2,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sendMediaEvent(mediaEvents, "firstQuartile", null)
    }
}
