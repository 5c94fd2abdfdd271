package C;

import java.util.Map;

/**
 * Shrinker name for coil3's MemoryCache.Value: a cached image with its extras.
 */
public final class d_2 {
    public final t.o a;
    public final Map b;

    public d_2(t.o image, Map extras) {
        this.a = image;
        this.b = extras;
    }
}
