/*
 * Click action for the timer settings button. It sends a new ToothBrushOption, which
 * ToothBrushTimerState handles by listing the intervals.
 */
package app.toothbrush2

import app.gameoptions.Action
import app.gameoptions.GameOptionsNavigator
import app.statemachine.StateMachine

data class ToothBrushTimerIntervalOnClickListener(
    private val uiStateManager: StateMachine,
    private val state: GameOptionsNavigator,
) : Action {
    override fun invoke() {
        val timerOption = ToothBrushOption()
        uiStateManager.transitionTo(null, state, timerOption)
    }
}
