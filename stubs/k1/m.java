package k1;

/**
 * Shrinker name for Glide's Util: a is the hex digit table.
 */
public final class m {
    public static final char[] a = "0123456789abcdef".toCharArray();

    private m() {
    }
}
