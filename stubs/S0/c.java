package S0;

import java.io.File;

/**
 * Shrinker name for Glide's disk-LRU cache wrapper over one cache directory.
 */
public final class c implements a_2 {
    public final File a;

    public c(File directory) {
        this.a = directory;
    }
}
