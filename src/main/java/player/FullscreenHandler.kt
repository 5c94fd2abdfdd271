package player

import com.jwplayer.pub.view.JWPlayerView

/**
 * The player screen's fullscreen handler: the player hands it its fullscreen changes (through
 * J9.a_2), and it passes each on to the screen, which keeps it in the view model's player state.
 */
class FullscreenHandler(
    val playerView: JWPlayerView,
    val onFullscreenChanged: (Boolean) -> Unit,
) {
    fun setFullscreen(fullscreen: Boolean) {
        onFullscreenChanged(fullscreen)
    }
}
