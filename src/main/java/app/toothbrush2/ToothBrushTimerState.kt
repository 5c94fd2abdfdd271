/*
 * Navigator for the toothbrush options panel. It handles two actions itself and passes all others
 * to GameOptionsNavigator. A ToothBrushOption builds the interval list from two parallel lists,
 * marks the row matching the saved brushTimerInterval ("120" if unset), shows it, centers it and
 * pushes the action. A ToothBrushTimeIntervalAction saves the chosen seconds and re-enters
 * onAction.
 */
package app.toothbrush2

import app.gameoptions.GameOption
import app.gameoptions.GameOptionsNavigator
import app.gameoptions.StylizedButtonItem
import app.pangasing.talkingfriends.R
import app.statemachine.StateAction
import com.ixtenix.talkingfriends.FriendsBaseActivity
import dialog.TransitionState

class ToothBrushTimerState(
    override val gameOptionsHelper: ToothBrushGameOptionsHelper,
    mainProxy: FriendsBaseActivity,
) : GameOptionsNavigator(gameOptionsHelper, mainProxy) {

    override fun onAction(
        renderer: Any?,
        stateTransition: TransitionState?,
        action: StateAction,
    ) {
        when (action) {
            is ToothBrushOption -> {
                // Without an options view no list is built. The title and scroll calls then do
                // nothing, but pushAction still runs.
                gameOptionsHelper.optionsView?.let { gameView ->
                    val options = gameOptionsHelper.options as ToothBrushTimerOptions
                    val state = options.getState()
                    // zip pairs items by index and stops at the shorter list, so the two lists
                    // must stay aligned; for example, "1:30" pairs with "90".
                    val zippedPairs = TOOTHBRUSH_TIMER_DISPLAY_VALUES.zip(TOOTHBRUSH_TIMER_VALUES)
                    val toothBrushTimerItems = zippedPairs.map { pair ->
                        ToothBrushTimerIntervalItem(pair.first, pair.second)
                    }

                    // Row ids count up from 24000 by index, so "2:00" is 24005 with priority 5. A
                    // row is selected when its seconds string equals the saved value.
                    val gameOptions = toothBrushTimerItems.mapIndexed { index, item ->
                        GameOption.SelectableOption(
                            id = 24000 + index,
                            name = item.value,
                            clickAction = ToothBrushTimeIntervalOptionOnClickListener(
                                options.uiStateManager,
                                state,
                                toothBrushTimeInterval = item.entry
                            ),
                            priority = index,
                            selected = state.mainProxy.getSharedPreferences()
                                .getString("brushTimerInterval", "120")
                                ?.equals(item.entry) ?: false
                        )
                    }

                    gameView.showOptions(gameOptions)
                }
                // A saved value that is not in the list, such as "100", gives index -1 to
                // scrollToPositionCentered.
                gameOptionsHelper.optionsView?.setTitle(R.string.infoPanel_settings)
                (gameOptionsHelper.state as ToothBrushTimerState).mainProxy.getSharedPreferences()
                    .getString("brushTimerInterval", "120")?.let { interval ->
                        gameOptionsHelper.optionsView?.scrollToPositionCentered(
                            TOOTHBRUSH_TIMER_VALUES.indexOf(interval)
                        )
                    }
                pushAction(action)
            }

            is ToothBrushTimeIntervalAction -> {
                // apply() updates the in-memory preferences at once and writes to disk later, so
                // any read that follows sees the new interval.
                mainProxy.getSharedPreferences().edit().putString("brushTimerInterval", action.interval).apply()
                // Re-enters onAction with a null renderer and the same transition.
                onAction(null, stateTransition, StylizedButtonItem())
            }

            else -> {
                super.onAction(renderer, stateTransition, action)
            }
        }
    }

    companion object {
        /**
         * Each label is the m:ss form of the seconds at the same index in TOOTHBRUSH_TIMER_VALUES;
         * for example, 105 becomes 1:45.
         */
        private val TOOTHBRUSH_TIMER_DISPLAY_VALUES = listOf(
            "0:45", "1:00", "1:15", "1:30", "1:45", "2:00", "2:15", "2:30", "2:45", "3:00"
        )
        private val TOOTHBRUSH_TIMER_VALUES = listOf(
            "45", "60", "75", "90", "105", "120", "135", "150", "165", "180"

        )
    }
}
