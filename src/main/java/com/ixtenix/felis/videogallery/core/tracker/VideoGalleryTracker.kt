package com.ixtenix.felis.videogallery.core.tracker

import app.tracker.VideoSelectionSource

/**
 * Reports what the user does in the video gallery: which screen opens (a playlist screen with its
 * playlist id) and which video is chosen, and from where.
 */
interface VideoGalleryTracker {

    enum class Screen {
        ShowCase,
        Playlist
    }

    fun onScreenOpen(screen: Screen, id: String? = null)

    fun onVideoSelected(id: String, source: VideoSelectionSource)
}
