/*
 * Immutable record tying a CacheStore to its key, a time-to-live in milliseconds and a raw headers
 * map, all fixed when the constructor runs.
 */
package app.fetch;

import java.util.Map;

public final class CacheEntry {
    public final CacheStore data;
    public final Map headers;
    public final String key;
    public final long ttlMillis;

    public CacheEntry(CacheStore data, String key, long ttl, Map headers) {
        this.data = data;
        this.key = key;
        this.ttlMillis = ttl;
        this.headers = headers;
    }
}
