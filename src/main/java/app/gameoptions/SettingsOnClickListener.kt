package app.gameoptions

import app.statemachine.StateMachine

/**
 * Click listener for a "Settings" element.  When run, it transitions the UI to the "Settings"
 * screen.
 */
data class SettingsOnClickListener(
    /** The [StateMachine] that manages the UI. */
    val uiStateManager: StateMachine,

    /** The state passed along with the transition. */
    val state: GameOptionsNavigator
) : Action {
    /**
     * Run when a "Settings" element is clicked. Each click builds a new SettingsItem, so no item
     * is shared between transitions.
     */
    override fun invoke() {
        // Transition the UI to the "Settings" screen
        this.uiStateManager.transitionTo(null, this.state, SettingsItem())
    }
}
