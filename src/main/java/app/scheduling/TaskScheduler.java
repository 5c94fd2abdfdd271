package app.scheduling;

import java.util.Comparator;

/**
 * Its comparator orders the queue of pending tasks.
 */
public final class TaskScheduler {
    public Comparator comparator;
}
