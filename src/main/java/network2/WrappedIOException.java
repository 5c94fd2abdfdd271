/*
 * An unchecked exception that carries an IOException; lastCause starts as that same cause but can
 * be reassigned.
 */
package network2;

import java.io.IOException;

public final class WrappedIOException extends RuntimeException {
    public final IOException cause;
    public IOException lastCause;

    public WrappedIOException(IOException cause) {
        super(cause);
        this.cause = cause;
        this.lastCause = cause;
    }
}
