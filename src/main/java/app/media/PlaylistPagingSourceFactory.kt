package app.media

import data.MediaRepository

/**
 * What the showcase's paging flow for one playlist is built from: the media repository and the
 * playlist id. MediaPagingLoader passes null and false as the last two; no file shows what they
 * stand for.
 */
class PlaylistPagingSourceFactory(
    val repository: MediaRepository,
    val playlistId: String,
    val third: Any?,
    val fourth: Boolean,
)
