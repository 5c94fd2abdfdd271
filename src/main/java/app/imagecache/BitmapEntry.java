package app.imagecache;

import android.graphics.Bitmap;

/**
 * A cached bitmap with the bytes it counts for in a BitmapLruCache.
 */
public final class BitmapEntry {

    public final Bitmap bitmap;
    public final int byteCount;

    public BitmapEntry(Bitmap bitmap, int byteCount) {
        this.bitmap = bitmap;
        this.byteCount = byteCount;
    }
}
