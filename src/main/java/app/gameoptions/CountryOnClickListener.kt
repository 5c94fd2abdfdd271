/*
 * Click action that passes the navigator and a CountryItem wrapping the stored country code to the
 * state machine.
 */
package app.gameoptions

import app.statemachine.StateMachine

data class CountryOnClickListener(
    val uiStateManager: StateMachine,
    val state: GameOptionsNavigator,
    val countryCode: String
) : Action {
    override fun invoke() = uiStateManager.transitionTo(
        null,
        state,
        CountryItem(
            countryCode
        )
    )
}
