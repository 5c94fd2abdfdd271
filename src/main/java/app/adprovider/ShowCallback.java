package app.adprovider;

/**
 * What a full-page adapter is handed when it is asked to show its ad: the full-page ad manager
 * passes itself, and the adapter keeps it in its tracker while the ad shows.
 */
public interface ShowCallback {
}
