package O0;

/**
 * Shrinker name for Glide's DataFetcher, as the project's copied fetcher factories return it.
 */
public interface e_2 {
}
