package k4;

/**
 * Stand-in for the IAB Open Measurement SDK's CreativeType (shrinker name d_2).
 */
public enum d_2 {
    DEFINED_BY_JAVASCRIPT,
    HTML_DISPLAY,
    NATIVE_DISPLAY,
    VIDEO,
    AUDIO
}
