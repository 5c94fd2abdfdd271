package tracking

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Reports the player's volume, read when it was muted or unmuted, to the measurement session.
 */
class VolumeTracker(
    context: ErrorHolder,
    val mediaEvents: l4.b_2,
    val volume: Float,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val data = JSONObject()
        data.put("mediaPlayerVolume", volume.toDouble())
        sendMediaEvent(mediaEvents, "volumeChange", data)
    }
}
