/*
 * Click action that passes the navigator and a TitleItem built from the stored url to the state
 * machine.
 */
package app.gameoptions

import app.statemachine.StateMachine

data class HelpAndSupportOnClickListener(
    val uiStateManager: StateMachine,
    val state: GameOptionsNavigator,
    val url: String
) : Action {
    override fun invoke() = uiStateManager.transitionTo(
        null,
        state,
        TitleItem(
            url
        )
    )
}
