package tracking

import android.view.View
import ads.mediation.VastMediaFile
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Reports the impression of a video creative: registers the ad view and the friendly obstructions
 * with their purposes on the measurement session, starts the session and sends the impression on
 * its ad events. A session that is not running rejects them, and that is ignored.
 */
class ImpressionTracker(
    creative: VastMediaFile,
    val context: ErrorHolder,
    val adView: View,
    val obstructions: Map<View, k4.e_2>,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            context.mediaEvents?.a?.let { session ->
                session.d(adView)
                for ((view, purpose) in obstructions) {
                    session.a(view, purpose, null)
                }
                session.e()
            }
            context.adEvents?.b()
        } catch (e: IllegalStateException) {
        }
    }
}
