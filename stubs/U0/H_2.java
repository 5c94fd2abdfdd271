package U0;

/**
 * Shrinker name for Glide's UnitModelLoader: b is its shared instance.
 */
public final class H_2 implements t_2 {
    public static final H_2 b = new H_2();

    private H_2() {
    }
}
