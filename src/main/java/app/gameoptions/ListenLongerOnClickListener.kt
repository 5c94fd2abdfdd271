/*
 * Click action that passes the state machine a ToggleItem holding the inverse of the saved
 * listenLong flag.
 */
package app.gameoptions

import app.statemachine.StateMachine

data class ListenLongerOnClickListener(
    val uiStateManager: StateMachine,
    val state: GameOptionsNavigator
) : Action {
    override fun invoke() = uiStateManager.transitionTo(
        null,
        state,
        ToggleItem(
            !state.mainProxy.sharedPreferences.getBoolean(
                "listenLong",
                false
            )
        )
    )
}
