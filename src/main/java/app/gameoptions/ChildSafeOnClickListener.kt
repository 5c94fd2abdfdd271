/*
 * Click action that passes the navigator and an external-link item, holding the optional title and
 * both URLs, to the state machine.
 */
package app.gameoptions

import app.statemachine.StateMachine

data class ChildSafeOnClickListener(
    val uiStateManager: StateMachine,
    val state: GameOptionsNavigator,
    val title: String?,
    val url: String,
    val externalUrl: String
) : Action {
    override fun invoke() = uiStateManager.transitionTo(
        null,
        state,
        ExternalLinkItem(
            title,
            url,
            externalUrl
        )
    )
}
