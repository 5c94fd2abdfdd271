package app.imagecache;

import android.util.LruCache;

/**
 * A least-recently-used cache of BitmapEntry values whose size is counted in the entries' bytes,
 * so maxSize is a byte budget.
 */
public final class BitmapLruCache extends LruCache<String, BitmapEntry> {

    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    protected int sizeOf(String key, BitmapEntry value) {
        return value.byteCount;
    }
}
