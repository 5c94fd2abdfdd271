/*
 * A time mark that can also be compared with other values.
 */
package app.clock;

public interface ComparableTimeMark extends TimeMark, Comparable {
}
