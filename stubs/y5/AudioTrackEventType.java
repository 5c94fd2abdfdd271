package y5;

/**
 * Stand-in for a JW Player internal: the audiotrack events a player event hub (x5) takes
 * listeners for.
 */
public enum AudioTrackEventType {
    AUDIO_TRACKS, AUDIO_TRACK_CHANGED
}
