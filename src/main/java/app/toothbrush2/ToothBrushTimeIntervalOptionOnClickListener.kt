/*
 * Click action for one interval row. It hands the state machine a ToothBrushTimeIntervalAction
 * carrying that row's seconds string, along with the navigator and a null first argument.
 */
package app.toothbrush2

import app.gameoptions.Action
import app.gameoptions.GameOptionsNavigator
import app.statemachine.StateMachine

data class ToothBrushTimeIntervalOptionOnClickListener(
    private val uiStateManager: StateMachine,
    private val state: GameOptionsNavigator,
    val toothBrushTimeInterval: String,
) : Action {
    override fun invoke() {
        val interval = ToothBrushTimeIntervalAction(toothBrushTimeInterval)
        uiStateManager.transitionTo(null,  state, interval)
    }
}
