package y5;

/**
 * Stand-in for a JW Player internal: the quality events a player event hub (x5) takes
 * listeners for.
 */
public enum QualityEventType {
    LEVELS, LEVELS_CHANGED, VISUAL_QUALITY
}
