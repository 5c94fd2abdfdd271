package app.navigation

/**
 * Navigation as a screen sees it: it can go back.
 */
interface AppNavigator {
    fun navigateBack()
}
