package player

import android.view.Window

/**
 * Follows the player's events for the player screen's window. The screen removes it from the
 * player's events when its view goes; no file shows which events it hears or what it does then.
 */
class PlaybackTracker(
    val player: u4.b_2,
    val window: Window,
)
