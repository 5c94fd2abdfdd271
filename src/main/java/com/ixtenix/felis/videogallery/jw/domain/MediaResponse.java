package com.ixtenix.felis.videogallery.jw.domain;

import java.util.List;

/**
 * The media (playlist) answer of the video API, read from JSON by its fields. The gallery keys its
 * paging caches and its selection tracking by [id]; [playlist] holds its entries, each a media the
 * player plays.
 */
public final class MediaResponse {
    public final String id;
    public final String title;
    public final String description;
    public final String thumb;
    public final String playlistData;
    public final List<Entry> playlist;

    public MediaResponse(String id, String title, String description, String thumb, String playlistData, List<Entry> playlist) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.thumb = thumb;
        this.playlistData = playlistData;
        this.playlist = playlist;
    }

    /** One media of a playlist: its id, title, picture and the address of its video. */
    public static final class Entry {
        public final String mediaid;
        public final String title;
        public final String image;
        public final String file;

        public Entry(String mediaid, String title, String image, String file) {
            this.mediaid = mediaid;
            this.title = title;
            this.image = image;
            this.file = file;
        }
    }
}
