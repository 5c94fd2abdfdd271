package C;

import java.util.Map;

/**
 * Shrinker name for coil3's WeakMemoryCache: where the strong cache hands the entries it does
 * not keep.
 */
public interface m {
    void a(c key, t.o image, Map extras, long size);
}
