package w2;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Shrinker name for a merged static helper: r is coil3's getDrawableCompat (hands on to
 * AppCompatResources), F is Kotlin's String.trimIndent (hands on to kotlin.text).
 */
public final class c {
    private c() {
    }

    public static Drawable r(Context context, int resId) {
        Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resId);
        if (drawable == null) {
            throw new IllegalStateException("Invalid resource ID: " + resId);
        }
        return drawable;
    }

    public static String F(String text) {
        return kotlin.text.StringsKt.trimIndent(text);
    }
}
