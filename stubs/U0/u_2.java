package U0;

/**
 * Shrinker name for Glide's ModelLoaderFactory: F builds the loader from the multi-factory.
 */
public interface u_2 {
    t_2 F(B_2 multiFactory);
}
