package threading;

/**
 * Hands tasks to the main thread instead of running them on the caller's thread.
 */
public abstract class TaskPoster {

    public static void post(Runnable task) {
        MainThread.post(task);
    }
}
