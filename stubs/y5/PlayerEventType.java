package y5;

/**
 * Stand-in for a JW Player internal: the player events a player event hub (x5) takes
 * listeners for.
 */
public enum PlayerEventType {
    BUFFER, COMPLETE, ERROR, IDLE, PAUSE, PLAY, PLAYBACK_RATE_CHANGED, READY
}
