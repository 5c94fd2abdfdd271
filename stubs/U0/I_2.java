package U0;

import android.net.Uri;

/**
 * Shrinker name for Glide's UriLoader.LocalUriFetcherFactory: l builds the fetcher for a uri.
 */
public interface I_2 {
    O0.e_2 l(Uri uri);
}
