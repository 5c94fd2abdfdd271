package s3;

/**
 * Shrinker name for Google Play services' OnSuccessListener.
 */
public interface g {
    void onSuccess(Object result);
}
