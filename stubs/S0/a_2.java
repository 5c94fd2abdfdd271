package S0;

/**
 * Shrinker name for Glide's DiskCache, as the project's copied engine code holds it.
 */
public interface a_2 {
}
