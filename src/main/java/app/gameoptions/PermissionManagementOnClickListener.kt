package app.gameoptions

import app.statemachine.StateMachine

/**
 * Click listener for a "Permission Management" element.  When run, it transitions the UI to the
 * "Permission Management" screen.
 */
data class PermissionManagementOnClickListener(
    /** The [StateMachine] that manages the UI. */
    val uiStateManager: StateMachine,
    /** The state passed along with the transition. */
    val state: GameOptionsNavigator
) : Action {
    /**
     * This function is run when a "Permission Management" element is clicked.  It transitions the
     * UI to the "Permission Management" screen.
     */
    override operator fun invoke() {
        // Transition the UI to the "Permission Management" screen
        this.uiStateManager.transitionTo(null, this.state, PermissionManagementItem())
    }
}
