package y5;

/**
 * Stand-in for a JW Player internal: the ad events a player event hub (x5) takes
 * listeners for.
 */
public enum AdEventType {
    AD_BREAK_END, AD_BREAK_START, AD_COMPLETE, AD_IMPRESSION, AD_PAUSE, AD_PLAY, AD_SKIPPED, AD_TIME, AD_VIEWABLE, BEFORE_PLAY
}
