package U0;

import android.content.res.Resources;

/**
 * Shrinker name for Glide's ResourceLoader: resource ids resolved through the uri loader it
 * wraps.
 */
public final class D_2 implements t_2 {
    public final Resources a;
    public final t_2 b;

    public D_2(Resources resources, t_2 uriLoader) {
        this.a = resources;
        this.b = uriLoader;
    }
}
