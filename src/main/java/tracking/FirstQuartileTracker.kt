package tracking

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Reports the video's first quartile to the measurement session.
 * A session that is not running rejects the report, and that is ignored.
 */
class FirstQuartileTracker(
    context: ErrorHolder,
    val mediaEvents: l4.b_2,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val session = mediaEvents.a
            Ge.b_2.e(session)
            session.e.a("firstQuartile", null)
        } catch (e: IllegalStateException) {
        }
    }
}
