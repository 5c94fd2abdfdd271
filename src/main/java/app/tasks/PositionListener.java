package app.tasks;

/**
 * Told the playback position and duration, in seconds, on each tick of a PlaybackTimer.
 */
public interface PositionListener {
    void onProgress(double position, double duration);
}
