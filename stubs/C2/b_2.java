package C2;

import android.content.Context;

/**
 * Shrinker name for Lottie's network cache provider: holds the context whose cache directory
 * holds the network cache.
 */
public final class b_2 {
    public final Context c_3;

    public b_2(Context context) {
        this.c_3 = context;
    }
}
