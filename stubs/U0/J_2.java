package U0;

/**
 * Shrinker name for Glide's UriLoader over a local-uri fetcher factory.
 */
public final class J_2 implements t_2 {
    public final I_2 a;

    public J_2(I_2 factory) {
        this.a = factory;
    }
}
