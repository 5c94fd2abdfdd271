package S0;

import android.content.Context;

/**
 * Shrinker name for Glide's internal-cache directory getter: holds the application context whose
 * cache directory the disk cache lives in.
 */
public final class d_2 {
    public final Context c_3;

    public d_2(Context context) {
        this.c_3 = context;
    }
}
