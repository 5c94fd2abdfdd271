package threading;

/**
 * Runs work on the main thread.
 */
public abstract class MainThread {

    /**
     * Queues the runnable on the main looper, even when called from the main thread.
     */
    public static void post(Runnable runnable) {
        ContinuationUtils.getHandler().post(runnable);
    }
}
