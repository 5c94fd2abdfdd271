package y5;

/**
 * Stand-in for a JW Player internal: the playlist events a player event hub (x5) takes
 * listeners for.
 */
public enum PlaylistEventType {
    PLAYLIST, PLAYLIST_ITEM
}
