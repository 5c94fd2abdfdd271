/*
 * Reports nanoseconds elapsed since this class was first initialized, using System.nanoTime.
 */
package app.clock;

public abstract class MonotonicClock {
    public static final long startNanos = System.nanoTime();
    public static final int ZERO = 0;

    public static long elapsedNanos() {
        return System.nanoTime() - startNanos;
    }
}
