package gamedata

import app.games.GameItem

/** The list of games offered on the welcome screen; [games] is null when the answer held none. */
data class GameListResponse(
    val games: List<GameItem>?,
)
