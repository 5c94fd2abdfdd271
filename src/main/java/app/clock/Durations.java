package app.clock;

/**
 * Arithmetic on durations held as nanosecond counts; results stop at the long range instead of
 * wrapping.
 */
public abstract class Durations {

    public static long plus(long nanos, long other) {
        long sum = nanos + other;
        // overflow only when both have the same sign and the sum's sign differs
        if (((nanos ^ sum) & (other ^ sum)) < 0) {
            return nanos < 0 ? Long.MIN_VALUE : Long.MAX_VALUE;
        }
        return sum;
    }

    public static long minus(long nanos, long other) {
        return plus(nanos, other == Long.MIN_VALUE ? Long.MAX_VALUE : -other);
    }
}
