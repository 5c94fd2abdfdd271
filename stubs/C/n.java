package C;

import java.util.Map;

/**
 * Shrinker name for coil3's StrongMemoryCache, with the members the project's merged helper
 * implements (set, get, remove, size, trimToSize, clear).
 */
public interface n {
    void a(c key, t.o image, Map extras, long size);

    d_2 f(c key);

    boolean w(c key);

    long getSize();

    void g(long size);

    void clear();
}
