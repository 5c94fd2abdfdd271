/*
 * Click action that passes the navigator and a LinkItem to the state machine; the LinkItem gets
 * the non-null title first, then the url.
 */
package app.gameoptions

import app.statemachine.StateMachine

data class HowToPlayOnClickListener(
    val uiStateManager: StateMachine,
    val state: GameOptionsNavigator,
    val title: String,
    val url: String
) : Action {
    override fun invoke() = uiStateManager.transitionTo(
        null,
        state,
        LinkItem(
            title,
            url
        )
    )
}
