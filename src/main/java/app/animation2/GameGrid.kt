package app.animation2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.games.GameItem
import app.image.NavigationImageLoader
import app.zalvotor.GameIconLoader
import app.zalvotor.ZalvoTorHolder
import coil3.BitmapImage
import coil3.request.ImageRequest
import imaging.ErrorHolder
import melvitia.MelviTiaData

/**
 * The welcome screen's grid of game icons under the play button: [onIconClick] takes a clicked
 * game, [onGridEvent] is the play grid's callback. Each app id of state.zalvoTor is the game the
 * icon loader downloaded the icon of; the icons show in a row, each named by its app id.
 */
@Composable
fun GameGrid(
    state: MelviTiaData,
    onIconClick: (GameItem) -> Any?,
    onGridEvent: (Any?) -> Unit,
) {
    val loader = ZalvoTorHolder.component.value.handlerProvider.get() as GameIconLoader
    val games = loader.downloadedGames().associateBy { it.appId }
    Row(modifier = Modifier.padding(bottom = 96.dp)) {
        state.zalvoTor.mapNotNull { games[it] }.forEach { game -> GameIcon(game, onIconClick) }
    }
}

/** One game's icon, loaded through the shared image loader (the icon loader cached it). */
@Composable
private fun GameIcon(game: GameItem, onIconClick: (GameItem) -> Any?) {
    val context = LocalContext.current
    val icon by produceState<ImageBitmap?>(null, game.iconUrl) {
        val imageLoader = NavigationImageLoader.imageLoader
            ?: ErrorHolder.create(context.applicationContext).also { NavigationImageLoader.imageLoader = it }
        val result = imageLoader.execute(ImageRequest.Builder(context).data(game.iconUrl).build())
        value = (result.image as? BitmapImage)?.bitmap?.asImageBitmap()
    }
    Box(
        modifier = Modifier
            .padding(8.dp)
            .size(64.dp)
            .semantics { contentDescription = game.appId }
            .clickable { onIconClick(game) }
    ) {
        icon?.let { Image(bitmap = it, contentDescription = null) }
    }
}
