package y1;

/**
 * Shrinker name for a Lottie callback interface the project's merged adapter implements; the
 * project calls none of its members through this type.
 */
public interface j {
}
