package tracking

import android.view.View
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Reports the end card that follows a video ad: once it shows, the end card view is the view the
 * measurement session watches. A session that is not running rejects it, and that is ignored.
 */
class EndCardShower(
    val context: ErrorHolder,
    val adEvents: k4.a_2,
    val endCardView: View?,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (endCardView != null) {
                context.mediaEvents?.a?.d(endCardView)
            }
        } catch (e: IllegalStateException) {
        }
    }
}
