package com.ixtenix.felis.videogallery.jw.domain;

/**
 * The player configuration answer of the video API, fetched for a player id and handed with the
 * media answer to the repository that builds the player configuration. A plain class, so that the
 * answer is read from JSON by its fields.
 */
public final class ConfigResponse {
    /** The showcase's and playlist's header text. */
    public final String html;
    /** The playlist the showcase lists and the player plays on from. */
    public final String playlistId;
    public final String footer;

    public ConfigResponse(String html, String playlistId, String footer) {
        this.html = html;
        this.playlistId = playlistId;
        this.footer = footer;
    }
}
