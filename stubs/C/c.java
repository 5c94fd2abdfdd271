package C;

import java.util.Map;

/**
 * Shrinker name for coil3's MemoryCache.Key, as the image loader's copied memory-cache code uses
 * it: a key string with its extras.
 */
public final class c {
    public final String a;
    public final Map b;

    public c(String key, Map extras) {
        this.a = key;
        this.b = extras;
    }
}
