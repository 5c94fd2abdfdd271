/*
 * Hides the options overlay, then cancels the navigator's session job and waits for it to finish
 * before clearing the reference.
 */
package app.gameoptions

import android.view.View
import kotlinx.coroutines.cancelAndJoin

class ClearPendingJobSuspend(private val stateHolder: GameOptionsNavigator) {
    suspend operator fun invoke() {
        stateHolder.gameOptionsHelper.optionsView?.binding?.overlayContainer?.visibility = View.GONE
        stateHolder.sessionJob?.cancelAndJoin()
        stateHolder.sessionJob = null
    }
}
