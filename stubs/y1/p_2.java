package y1;

/**
 * Shrinker name for Lottie's LottieImageAsset: c is the asset id.
 */
public final class p_2 {
    public final String c;

    public p_2(String id) {
        this.c = id;
    }
}
