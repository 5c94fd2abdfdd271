package X0;

import java.io.IOException;

/**
 * Shrinker name for Glide's Reader.EndOfFileException.
 */
public final class g extends IOException {
    public g() {
        super("Unexpectedly reached end of a file");
    }
}
