package tracking;

/**
 * The entry of one piece of running work, by the key scheduling.Scheduler gives;
 * app.tasks.TaskRunnable kind 4 finishes it in every outcome. No file starts an entry or shows
 * what finishing records, so finish does nothing.
 */
public final class TaskTracker {
    public static TaskTracker forKey(Object key) {
        return new TaskTracker();
    }

    public void finish() {
    }
}
