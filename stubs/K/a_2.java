package K;

/**
 * Shrinker name for coil3's Transformation, as the project's request helpers pass it along.
 */
public interface a_2 {
}
