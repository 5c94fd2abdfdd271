package app.gameoptions

import app.statemachine.StateMachine

/**
 * Click listener for a "Personal Information List" element.  When run, it transitions the UI to
 * the "Personal Information List" screen.
 */
data class PersonalInformationListOnClickListener(
    /** The [StateMachine] that manages the UI. */
    val uiStateManager: StateMachine,
    /** The state passed along with the transition. */
    val state: GameOptionsNavigator
) : Action {
    /**
     * This function is run when a "Personal Information List" element is clicked.  It transitions
     * the UI to the "Personal Information List" screen.
     */
    override operator fun invoke() {
        // Transition the UI to the "Personal Information List" screen
        this.uiStateManager.transitionTo(null, this.state, PersonalInformationListItem())
    }
}
