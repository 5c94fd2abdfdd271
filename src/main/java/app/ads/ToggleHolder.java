package app.ads;

/**
 * A holder that is busy while in use: app.tasks.TaskRunnable's kind 2 clears the flag so it can be
 * used again. AdapterState marks when one has been made for it. No file shows more of it.
 */
public final class ToggleHolder {
    public boolean busy;
}
