package U0;

/**
 * Shrinker name for Glide's ModelLoader, as the project's copied loader factories return it.
 */
public interface t_2 {
}
