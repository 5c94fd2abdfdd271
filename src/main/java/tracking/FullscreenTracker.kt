package tracking

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Reports the start of the video, with its duration and the player's volume, to the measurement
 * session.
 */
class FullscreenTracker(
    context: ErrorHolder,
    val mediaEvents: l4.b_2,
    val duration: Float,
    val volume: Float,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val data = JSONObject()
        data.put("duration", duration.toDouble())
        data.put("mediaPlayerVolume", volume.toDouble())
        sendMediaEvent(mediaEvents, "start", data)
    }
}
