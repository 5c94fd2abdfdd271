package app.games

/**
 * One game of the welcome screen's grid: the store [appId] of the game, the [actionUrl] opened on
 * a click when the game can't be launched directly, and the [iconUrl] its icon loads from.
 */
data class GameItem(
    val appId: String,
    val actionUrl: String,
    val iconUrl: String,
)
