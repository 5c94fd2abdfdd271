package O0;

import android.content.res.AssetManager;

/**
 * Shrinker name for Glide's asset-path fetchers (merged; kind 1 is the stream fetcher).
 */
public final class k_2 implements e_2 {
    public final AssetManager a;
    public final String b;
    public final int c;

    public k_2(AssetManager assetManager, String assetPath, int kind) {
        this.a = assetManager;
        this.b = assetPath;
        this.c = kind;
    }
}
