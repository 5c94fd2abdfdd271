package app.scheduling;

import java.util.Comparator;

/**
 * Its comparator orders the queue of pending tasks.
 */
public final class TaskScheduler {
    public final Comparator comparator;

    public TaskScheduler(Comparator comparator) {
        this.comparator = comparator;
    }
}
