package U0;

import android.content.res.AssetManager;

/**
 * Shrinker name for Glide's AssetUriLoader.AssetFetcherFactory: a builds the fetcher for an asset
 * path.
 */
public interface a_2 {
    O0.e_2 a(AssetManager assetManager, String assetPath);
}
