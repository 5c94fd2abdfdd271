package s3;

/**
 * Shrinker name for Google Play services' OnCompleteListener.
 */
public interface e_2 {
    void onComplete(i task);
}
