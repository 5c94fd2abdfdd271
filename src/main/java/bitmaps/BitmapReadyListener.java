package bitmaps;

import android.graphics.Bitmap;

/** Told when a bitmap is ready to be blurred (a blurred view's snapshot). */
public interface BitmapReadyListener {
    void applyBlur(Bitmap bitmap);
}
