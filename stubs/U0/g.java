package U0;

/**
 * Shrinker name for Glide's HttpGlideUrlLoader over its model cache.
 */
public final class g implements t_2 {
    public final G_2 a;

    public g(G_2 modelCache) {
        this.a = modelCache;
    }
}
