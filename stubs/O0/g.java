package O0;

/**
 * Shrinker name for Glide's DataRewinder: a() is cleanup, rewindAndGet rewinds the data.
 */
public interface g {
    void a();

    Object rewindAndGet();
}
