package U0;

/**
 * Shrinker name for Glide's MultiModelLoaderFactory: b(model, data) gives the loader for a pair
 * of classes.
 */
public interface B_2 {
    t_2 b(Class modelClass, Class dataClass);
}
