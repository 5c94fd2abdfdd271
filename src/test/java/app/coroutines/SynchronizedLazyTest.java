/*
 * Exercises SynchronizedLazy with an initializer that yields null on its first call and "second"
 * afterwards, counting calls to show caching and reset.
 */
package app.coroutines;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicInteger;

public class SynchronizedLazyTest {
    @Test
    public void computesOnceUntilResetThenComputesAgain() {
        AtomicInteger calls = new AtomicInteger();
        SynchronizedLazy lazy = new SynchronizedLazy(() -> calls.incrementAndGet() == 1 ? null : "second");

        // A computed null is cached like any other value.
        assertEquals(null, lazy.getValue());
        assertEquals(null, lazy.getValue());
        assertEquals(1, calls.get());

        lazy.reset();
        // A second reset before any read still leads to just one more computation, as the count of
        // two shows.
        lazy.reset();
        assertEquals("second", lazy.getValue());
        assertEquals(2, calls.get());
    }
}
