/*
 * A point in time that reports the time elapsed since it and can be shifted.
 */
package app.clock;

public interface TimeMark {
    long elapsedNow();

    TimeMark plus_LRDsOJo(long duration);
}
