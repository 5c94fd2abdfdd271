package s3;

/**
 * Shrinker name for Google Play services' OnFailureListener.
 */
public interface f_2 {
    void onFailure(Exception exception);
}
