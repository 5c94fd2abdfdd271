package K2;

/**
 * Shrinker name for Google's data transport Priority.
 */
public enum b_2 {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
