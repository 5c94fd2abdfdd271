package app.gameoptions

import app.statemachine.StateMachine

/**
 * Click listener for a "Manage Consent" element.  When run, it transitions the UI to the
 * "Manage Consent" screen.
 */
data class ManageConsentOnClickListener(
    /** The [StateMachine] that manages the UI. */
    val uiStateManager: StateMachine,
    /** The state passed along with the transition. */
    val state: GameOptionsNavigator
) : Action {
    /**
     * This function is run when a "Manage Consent" element is clicked.  It transitions the UI to
     * the "Manage Consent" screen.
     */
    override operator fun invoke() {
        // Transition the UI to the "Manage Consent" screen
        this.uiStateManager.transitionTo(null, state, ManageConsentItem())
    }
}
