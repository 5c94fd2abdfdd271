package k4;

/**
 * Stand-in for the IAB Open Measurement SDK's FriendlyObstructionPurpose (shrinker name e_2).
 */
public enum e_2 {
    VIDEO_CONTROLS,
    CLOSE_AD,
    NOT_VISIBLE,
    OTHER
}
