package scheduling;

/**
 * Gives the key of the work now running, which tracking.TaskTracker keeps its entries by
 * (app.tasks.TaskRunnable kind 4 finishes the current one's entry). No file shows how keys are
 * given out, so there is none: null.
 */
public final class Scheduler {
    public static Object currentKey() {
        return null;
    }
}
