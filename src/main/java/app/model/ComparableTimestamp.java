/*
 * Holds two nullable Long values, of which only createdAt takes part in ordering and in toString.
 */
package app.model;

/**
 * Orders by descending {@link #createdAt}; entries without one sort last.
 */
public final class ComparableTimestamp implements Comparable {

    public Long sortKey;

    public Long createdAt;

    @Override
    public int compareTo(Object o) {
        ComparableTimestamp timestamp = (ComparableTimestamp) o;
        if (createdAt == null) {
            if (timestamp.createdAt == null) {
                return 0;
            } else {
                return 1;
            }
        } else if (timestamp.createdAt == null) {
            return -1;
        }
        // Negation reverses the Long order: createdAt 5 against 3 gives -1, so 5 sorts first.
        return -createdAt.compareTo(timestamp.createdAt);
    }

    @Override
    public final String toString() {
        // A null createdAt prints as "null".
        return "" + createdAt;
    }

}
