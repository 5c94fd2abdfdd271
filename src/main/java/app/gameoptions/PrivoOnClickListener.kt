package app.gameoptions

import app.statemachine.StateMachine

/**
 * Click listener for a "Privo" element.  When run, it transitions the UI to the "Privo" screen.
 */
data class PrivoOnClickListener(
    /** The [StateMachine] that manages the UI. */
    val uiStateManager: StateMachine,
    /** The state passed along with the transition. */
    val state: GameOptionsNavigator,
    /** The title shown on the "Privo" screen. */
    val title: String,
    /** The URL shown on the "Privo" screen. */
    val url: String,
    /** The external URL for the "Privo" screen. */
    val externalUrl: String
) : Action {
    /**
     * This function is run when a "Privo" element is clicked.  It transitions the UI to the
     * "Privo" screen.
     */
    override operator fun invoke() {
        // Transition the UI to the "Privo" screen
        this.uiStateManager.transitionTo(
            null,
            this.state,
            ExternalTitledItem(title, this.url, this.externalUrl)
        )
    }
}
