package t;

/**
 * Shrinker name for coil3's Extras.Key: a key with the value read when nothing is stored.
 */
public final class m {
    public final Object a;

    public m(Object defaultValue) {
        this.a = defaultValue;
    }
}
