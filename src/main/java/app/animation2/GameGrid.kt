package app.animation2

import androidx.compose.runtime.Composable
import app.games.GameItem
import melvitia.MelviTiaData

/**
 * The welcome screen's grid of game icons under the play button: [onIconClick] takes a clicked
 * game, [onGridEvent] is the play grid's callback.
 */
@Composable
fun GameGrid(
    state: MelviTiaData,
    onIconClick: (GameItem) -> Any?,
    onGridEvent: (Any?) -> Unit,
) {
    // No file shows the grid's layout or how an app id of state.zalvoTor becomes a GameItem, so it
    // draws nothing.
}
