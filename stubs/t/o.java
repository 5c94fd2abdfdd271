package t;

/**
 * Shrinker name for the image request that coil3's request listeners and memory cache receive.
 * The project's copied request code only passes it along.
 */
public class o {
}
