package M;

import android.graphics.Bitmap;

/**
 * Shrinker name for coil3's bitmap defaults: b is the default Bitmap.Config.
 */
public final class x_2 {
    public static final Bitmap.Config b = Bitmap.Config.ARGB_8888;

    private x_2() {
    }
}
