package network;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Hands on to kotlin.io: copies a stream to the end.
 */
public final class StreamUtils {
    private StreamUtils() {
    }

    public static long copy(InputStream in, OutputStream out) {
        return kotlin.io.ByteStreamsKt.copyTo(in, out, 8192);
    }
}
