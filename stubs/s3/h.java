package s3;

/**
 * Shrinker name for Google Play services' RuntimeExecutionException: wraps the failure of a
 * continuation.
 */
public final class h extends RuntimeException {
    public h(Throwable cause) {
        super(cause);
    }
}
