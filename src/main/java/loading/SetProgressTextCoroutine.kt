package loading

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ui.outline.setTextAndColors

/**
 * Shows the text on the loading screen and moves its progress bar to [progressStart] percent, then
 * on to [progressEnd] percent. A value below 0 leaves the bar as it is. [completion] is the
 * continuation of the caller, when there is one.
 */
class SetProgressTextCoroutine(
    private val screen: LoadingScreenImpl,
    private val text: String,
    private val progressStart: Int,
    private val progressEnd: Int,
    @Suppress("unused") private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val binding = screen.binding
        binding.titleText.setTextAndColors(text)
        if (progressStart >= 0) {
            binding.progressBar.setProgress(progressStart / 100f)
        }
        if (progressEnd >= 0) {
            binding.progressBar.setProgress(progressEnd / 100f)
        }
    }
}
