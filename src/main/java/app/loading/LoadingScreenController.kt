package app.loading

import kotlinx.coroutines.CoroutineScope
import loading.LoadingScreenImpl

/**
 * Keeps the running total of the loading progress reported for [screen] and moves its progress
 * bar. The loading work runs in [loadingScreenScope]; it is cancelled once the total reaches 1.
 */
class LoadingScreenController(
    private val screen: LoadingScreenImpl,
    val loadingScreenScope: CoroutineScope,
) {
    /** The progress reported so far, from 0 up. */
    var progress = 0f

    /** Shows [shown] (0 to 1) on the loading screen's progress bar. */
    fun updateProgress(shown: Float) {
        screen.binding.progressBar.setProgress(shown)
    }
}
