package app.player.events;

/**
 * The event that TrackListener (app.player.events2) receives: the creative type of the ad being
 * played (a MIME type such as "application/javascript", or "vpaid-js").
 */
public final class Track {
    public final String creativeType;

    public Track(String creativeType) {
        this.creativeType = creativeType;
    }
}
