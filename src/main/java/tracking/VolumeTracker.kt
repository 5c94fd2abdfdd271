package tracking

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Reports the player's volume, read when it was muted or unmuted, to the measurement session.
 * A session that is not running rejects the report, and that is ignored.
 */
class VolumeTracker(
    context: ErrorHolder,
    val mediaEvents: l4.b_2,
    val volume: Float,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val session = mediaEvents.a
            Ge.b_2.e(session)
            val data = JSONObject()
            data.put("mediaPlayerVolume", volume.toDouble())
            session.e.a("volumeChange", data)
        } catch (e: IllegalStateException) {
        }
    }
}
