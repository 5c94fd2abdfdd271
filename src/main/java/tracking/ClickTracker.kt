package tracking

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Reports a click on the video to the measurement session as a user interaction.
 * A session that is not running rejects the report, and that is ignored.
 */
class ClickTracker(
    context: ErrorHolder,
    val mediaEvents: l4.b_2,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val session = mediaEvents.a
            Ge.b_2.e(session)
            val data = JSONObject()
            data.put("interactionType", "click")
            session.e.a("adUserInteraction", data)
        } catch (e: IllegalStateException) {
        }
    }
}
