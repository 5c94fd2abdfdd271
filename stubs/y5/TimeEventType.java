package y5;

/**
 * Stand-in for a JW Player internal: the time events a player event hub (x5) takes
 * listeners for.
 */
public enum TimeEventType {
    SEEKED, TIME
}
