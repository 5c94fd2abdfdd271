package c3;

/**
 * Shrinker name for Glide's DiskCacheAdapter (the no-op disk cache used when no cache directory
 * can be made). The int is the shrinker's merged-class selector; only 12 (the adapter) is used.
 */
public final class i implements S0.a_2 {
    public final int a;

    public i(int kind) {
        this.a = kind;
    }
}
