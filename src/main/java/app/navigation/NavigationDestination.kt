package app.navigation

/**
 * Screens the navigation shows itself, outside the nav graph.
 */
sealed class NavigationDestination {
    /** A modal spinner shown while a purchase is being processed. */
    object ProgressDialog : NavigationDestination()
}
