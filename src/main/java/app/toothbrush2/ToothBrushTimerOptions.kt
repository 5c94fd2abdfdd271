/*
 * Adds one button to the base options list that opens the interval choice. The button's click goes
 * through the shared ToothBrushTimerState, and getState returns that same state as the navigator.
 */
package app.toothbrush2

import android.content.Context
import app.gameoptions.GameOption
import app.gameoptions.GameOptionsNavigator
import app.gameoptions.OptionsItemProvider
import app.pangasing.talkingfriends.R
import app.statemachine.StateMachine

class ToothBrushTimerOptions(
    context: Context,
    private val state: ToothBrushTimerState,
    uiStateManager: StateMachine,
) : OptionsItemProvider(context, state, uiStateManager) {
    override fun loadCheckboxItem(): List<GameOption> {
        val items = super.loadCheckboxItem()
        val title = context.getString(R.string.infoPanel_settings)
        val listener = ToothBrushTimerIntervalOnClickListener(
            uiStateManager = uiStateManager,
            state = state
        )
        val timerButton = GameOption.Button(
            id = 10300, name = title, listener = listener, iconId = 300
        )
        // Only the new one-item list is sorted by priority. It is appended after the base items,
        // so the base order is kept.
        return items + listOf(timerButton).sortedWith(compareBy<GameOption> { it.priority })
    }

    override fun getState(): GameOptionsNavigator {
        return state
    }

}
