package k4;

/**
 * Stand-in for the IAB Open Measurement SDK's Owner (shrinker name g).
 */
public enum g {
    NATIVE,
    JAVASCRIPT,
    NONE
}
