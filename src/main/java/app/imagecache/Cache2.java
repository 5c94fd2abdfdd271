package app.imagecache;

import android.graphics.Bitmap;

/**
 * A memory cache of bitmaps by key, sized in bytes.
 */
public interface Cache2 {

    int getMaxSize();

    Bitmap get(String key);

    int size();

    void putBitmap(String key, Bitmap bitmap);
}
