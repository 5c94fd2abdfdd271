package tasks;

/**
 * A task that TaggedHolder.runOnUiThread runs on the engine's thread, with its two strings; kind
 * selects the job.
 */
public final class PendingTask implements Runnable {
    public final Object owner;
    public final String first;
    public final String second;
    public final int kind;
    public final boolean flag;

    public PendingTask(Object owner, String first, String second, int kind, boolean flag) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        // Kind 4 (runOnUiThread) is the only kind made; no file shows what it runs.
    }
}
