package app.gameoptions

import app.statemachine.StateMachine

/**
 * Click listener for a "Privacy Policy" element.  When run, it transitions the UI to the
 * "Privacy Policy" screen.
 */
data class PrivacyPolicyOnClickListener(
    /** The [StateMachine] that manages the UI. */
    val uiStateManager: StateMachine,
    /** The state passed along with the transition. */
    val state: GameOptionsNavigator,
    /** The URL containing the privacy policy. */
    val url: String
) : Action {
    /**
     * This function is run when a "Privacy Policy" element is clicked.  It transitions the UI to
     * the "Privacy Policy" screen.
     */
    override operator fun invoke() {
        // Transition the UI to the "Privacy Policy" screen
        this.uiStateManager.transitionTo(null, this.state, NoteItem(this.url))
    }
}
