package k4;

/**
 * Stand-in for the IAB Open Measurement SDK's AdSessionContextType (shrinker name c).
 */
public enum c {
    HTML,
    NATIVE,
    JAVASCRIPT
}
