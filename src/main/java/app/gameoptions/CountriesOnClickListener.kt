/*
 * Click action that passes the navigator and a fresh CountriesItem to the state machine's
 * transitionTo.
 */
package app.gameoptions

import app.statemachine.StateMachine

data class CountriesOnClickListener(
    val uiStateManager: StateMachine,
    val state: GameOptionsNavigator
) : Action {
    override fun invoke() =
        uiStateManager.transitionTo(
            null,
            state,
            CountriesItem()
        )
}
