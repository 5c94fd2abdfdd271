package app.frames;

/**
 * The listener whose owner (an ItemTracker) DispatchRunnable's kind 14 hands new items to.
 */
public final class FrameListener {
    public Object owner;
}
