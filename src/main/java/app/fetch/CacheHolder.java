/*
 * Holds an LruCache whose limit of 50 counts entries, as sizeOf is not overridden.
 */
package app.fetch;

import androidx.collection.LruCache;

public final class CacheHolder {
    public final LruCache cache = new LruCache(50);
}
