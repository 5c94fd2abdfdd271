package k4;

/**
 * Shrinker name for the player whose reply (c) and release (b) the playback actions call.
 */
public interface a_2 {
    void c(Q0.G_2 reply);

    void b();
}
