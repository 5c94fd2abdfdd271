/*
 * A time mark shifted from a base mark. Its elapsed time is the base's elapsed time minus the
 * stored offset. plus returns a new mark on the same base with a larger offset and leaves this one
 * unchanged.
 */
package app.clock;

import Nd.s;

public final class OffsetTimeMark implements TimeMark {
    public final TimeMark baseMark;
    public final long offsetNanos;

    @Override
    public final long elapsedNow() {
        return Durations.minus(this.baseMark.elapsedNow(), this.offsetNanos);
    }

    @Override
    public final TimeMark plus_LRDsOJo(long duration) {
        long offset = Durations.plus(this.offsetNanos, duration);
        return new OffsetTimeMark(this.baseMark, offset);
    }

    public OffsetTimeMark(TimeMark mark, long offsetNanos) {
        s.f(mark, "mark");
        this.baseMark = mark;
        this.offsetNanos = offsetNanos;
    }
}
