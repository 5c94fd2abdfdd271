package app.gameoptions

import app.statemachine.StateMachine

/**
 * Click listener for a "Third-Party Share List" element.  When run, it transitions the UI to the
 * "Third-Party Share List" screen.
 */
data class ThirdPartyShareListOnClickListener(
    /** The [StateMachine] that manages the UI. */
    val uiStateManager: StateMachine,
    /** The state passed along with the transition. */
    val state: GameOptionsNavigator
) : Action {
    /**
     * This function is run when a "Third-Party Share List" element is clicked.  It transitions
     * the UI to the "Third-Party Share List" screen.
     */
    override operator fun invoke() {
        // Construct the "Third-Party Share List" item
        val thirdPartyShareListItem = ThirdPartyShareListItem()

        // Transition the UI to the "Third-Party Share List" screen. A new item is built on every
        // click, and the first argument is always null here.
        this.uiStateManager.transitionTo(null, this.state, thirdPartyShareListItem)
    }
}
