/*
 * Holds a single mutable boolean flag, starting false, that callers can update atomically.
 */
package display.state;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AtomicFlag {
    public final AtomicBoolean flag = new AtomicBoolean(false);
}
