package tracking

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Reports the video's third quartile to the measurement session.
 */
class ThirdQuartileTracker(
    context: ErrorHolder,
    val mediaEvents: l4.b_2,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sendMediaEvent(mediaEvents, "thirdQuartile", null)
    }
}
