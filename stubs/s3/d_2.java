package s3;

/**
 * Shrinker name for Google Play services' OnCanceledListener (its one method is release here).
 */
public interface d_2 {
    void release();
}
