package tracking

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Reports a click on the video to the measurement session as a user interaction.
 */
class ClickTracker(
    context: ErrorHolder,
    val mediaEvents: l4.b_2,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val data = JSONObject()
        data.put("interactionType", "click")
        sendMediaEvent(mediaEvents, "adUserInteraction", data)
    }
}
