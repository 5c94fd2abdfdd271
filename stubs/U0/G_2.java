package U0;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Shrinker name for Glide's ModelCache: a least-recently-used map of at most the given number of
 * entries.
 */
public final class G_2 {
    public final Map a;

    public G_2(final int size) {
        this.a = new LinkedHashMap(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry eldest) {
                return size() > size;
            }
        };
    }
}
