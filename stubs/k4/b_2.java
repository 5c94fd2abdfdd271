package k4;

/**
 * Shrinker name for the playback controller whose stop (e) the stop action calls.
 */
public interface b_2 {
    void e();
}
