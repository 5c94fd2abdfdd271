package player

import tracking.GameProviderTracker

/**
 * The player screen's playback analytics for the media and playlist shown: the screen sets the
 * media id when another item plays and the playlist id when the data arrives, and releases it
 * with the view. No file shows what it reports.
 */
class PlaybackAnalytics(
    val player: u4.b_2,
    val tracker: GameProviderTracker,
    var mediaId: String,
    val playlistIdSource: () -> String?,
) {
    var playlistId: String? = null

    fun release() {
        // No file shows what is released.
    }
}
