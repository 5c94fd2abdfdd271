package F0;

/**
 * Shrinker name for Volley's Response: a the parsed result, b the error, c the cache entry.
 */
public final class q_2 {
    public final Object a;
    public final s b;
    public final Object c;

    public q_2(Object result, s error, Object cacheEntry) {
        this.a = result;
        this.b = error;
        this.c = cacheEntry;
    }
}
