package U0;

import android.content.res.AssetManager;

/**
 * Shrinker name for Glide's AssetUriLoader.
 */
public final class b_2 implements t_2 {
    public final AssetManager a;
    public final a_2 b;

    /**
     * Unlike Glide's AssetUriLoader, this only stores its arguments.
     */
    public b_2(AssetManager assetManager, a_2 factory) {
        this.a = assetManager;
        this.b = factory;
    }
}
