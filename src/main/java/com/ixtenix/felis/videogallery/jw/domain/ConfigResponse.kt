package com.ixtenix.felis.videogallery.jw.domain

/**
 * The player configuration answer of the video API, fetched for a player id and handed with the
 * media answer to the repository that builds the player configuration.
 */
class ConfigResponse(
    val html: String? = null,
    val playlistId: String? = null,
    val footer: String? = null,
)
