/*
 * A stream with no data, so every read reports end of stream at once.
 */
package app.coroutines;

import java.io.InputStream;

public final class EmptyInputStream extends InputStream {

    @Override // java.io.InputStream
    public final int read() {
        return -1;
    }
}
