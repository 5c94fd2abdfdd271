package app.track;

/**
 * A media item's text track (captions) as the player hands it on, built from a TrackBuilder.
 */
public final class Track {
    public Track(TrackBuilder builder) {
    }
}
