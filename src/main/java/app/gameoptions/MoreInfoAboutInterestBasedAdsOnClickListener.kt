package app.gameoptions

import app.statemachine.StateMachine

/**
 * Click listener for a "More Info About Interest-Based Ads" element.  When run, it transitions
 * the UI to the "More Info About Interest-Based Ads" screen.
 */
data class MoreInfoAboutInterestBasedAdsOnClickListener(
    /** The [StateMachine] that manages the UI. */
    val uiStateManager: StateMachine,
    /** The state passed along with the transition. */
    val state: GameOptionsNavigator,
    /** The URL containing information about interest-based ads. */
    val url: String
) : Action {
    /**
     * This function is run when a "More Info About Interest-Based Ads" element is clicked.  It
     * transitions the UI to the "More Info About Interest-Based Ads" screen.
     */
    override operator fun invoke() {
        // Transition the UI to the "More Info About Interest-Based Ads" screen
        this.uiStateManager.transitionTo(null, this.state, TextItem(this.url))
    }
}
