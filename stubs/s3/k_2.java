package s3;

/**
 * Shrinker name for Google Play services' TaskExecutors: b runs on the main thread.
 */
public final class k_2 {
    public static final k1.f_2 b = new k1.f_2();

    private k_2() {
    }
}
