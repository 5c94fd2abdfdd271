package y5;

/**
 * Stand-in for a JW Player internal: the captions events a player event hub (x5) takes
 * listeners for.
 */
public enum CaptionsEventType {
    CAPTIONS_CHANGED, CAPTIONS_LIST
}
