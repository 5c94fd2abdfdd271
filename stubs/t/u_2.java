package t;

import android.graphics.drawable.Drawable;

/**
 * Shrinker name for coil3's Drawable.asImage(): hands on to coil3.Image_androidKt.
 */
public final class u_2 {
    private u_2() {
    }

    public static coil3.Image b(Drawable drawable) {
        return coil3.Image_androidKt.asImage(drawable);
    }
}
