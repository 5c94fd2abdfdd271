package app.gameoptions

import app.statemachine.StateMachine

/**
 * Click listener for a "Testing Tools" element.  When run, it transitions the UI to the
 * "Testing Tools" screen.
 */
data class TestingToolsOnClickListener(
    /** The [StateMachine] that manages the UI. */
    val uiStateManager: StateMachine,

    /** The state passed along with the transition. */
    val state: GameOptionsNavigator
) : Action {
    /**
     * This function is run when a "Testing Tools" element is clicked.  It transitions the UI to
     * the "Testing Tools" screen.
     */
    override operator fun invoke() {
        // Transition the UI to the "Testing Tools" screen
        this.uiStateManager.transitionTo(null, this.state, TestingToolsItem())
    }
}
