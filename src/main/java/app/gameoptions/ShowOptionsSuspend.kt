/*
 * Calls the helper's loadOptions, then pushes the given action, cast to BaseItem, onto the
 * navigator.
 */
package app.gameoptions

import app.statemachine.StateAction

class ShowOptionsSuspend(private val stateHolder: GameOptionsNavigator,
                         private val uiStateManager: StateAction) {

    suspend operator fun invoke() {
        stateHolder.gameOptionsHelper.loadOptions()
        stateHolder.pushAction(uiStateManager as BaseItem)
    }
}
