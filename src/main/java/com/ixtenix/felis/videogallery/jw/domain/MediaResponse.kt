package com.ixtenix.felis.videogallery.jw.domain

/**
 * The media (playlist) answer of the video API, read from JSON by class. The gallery keys its
 * paging caches and its selection tracking by [id].
 */
data class MediaResponse(
    val id: String,
    val title: String? = null,
    val description: String? = null,
    val thumb: String? = null,
    val playlistData: String? = null,
)
