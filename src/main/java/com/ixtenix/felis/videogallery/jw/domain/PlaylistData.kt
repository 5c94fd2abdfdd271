package com.ixtenix.felis.videogallery.jw.domain

/**
 * One playlist row of the video gallery: its id and the content shown for it. Rows are the same
 * row when the ids match, and unchanged when the content matches too.
 */
data class PlaylistData(
    @JvmField val id: String,
    @JvmField val content: List<Any?>,
)
