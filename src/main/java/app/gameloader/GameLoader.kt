package app.gameloader

/**
 * Loads a game before it is opened. The action that starts it (app.navigation.DispatchTask kind 5)
 * marks it [isLoading] first, then [start]s it and then runs the game's callback.
 */
interface GameLoader {
    var isLoading: Boolean

    fun start()
}
