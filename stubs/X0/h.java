package X0;

import java.io.IOException;

/**
 * Shrinker name for Glide's image-header Reader: d() reads an unsigned 16-bit value, j() one
 * byte, skip skips bytes.
 */
public interface h {
    int d() throws IOException;

    short j() throws IOException;

    long skip(long count) throws IOException;
}
