package y5;

/**
 * Stand-in for a JW Player internal: the pip events a player event hub (x5) takes
 * listeners for.
 */
public enum PipEventType {
    PIP_CHANGED
}
