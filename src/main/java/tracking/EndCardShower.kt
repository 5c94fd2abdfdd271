package tracking

import android.view.View
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The step the renderer runs when the end card that follows a video ad shows; no file shows what
 * it reports, so it does nothing.
 */
class EndCardShower(
    val context: ErrorHolder,
    val adEvents: k4.a_2,
    val endCardView: View?,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
