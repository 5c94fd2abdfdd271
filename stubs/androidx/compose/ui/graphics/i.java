package androidx.compose.ui.graphics;

/**
 * Not compose: the shrinker's class of outlined code that the project's files call under this
 * name (decision: androidx.compose.ui.graphics.i = outlined concatenation, a two-entry map and a
 * centring sum).
 */
public final class i {

    private i() {
    }

    /** first + second. */
    public static String l(String first, String second) {
        return first + second;
    }

    /** first + second + third. */
    public static String m(String first, String second, String third) {
        return first + second + third;
    }

    /** The four parts joined. */
    public static String n(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    /** The five parts joined. */
    public static String o(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    /** A map of the two entries, in that order (Kotlin's mapOf(k1 to v1, k2 to v2)). */
    public static java.util.Map<String, Object> t(String key1, Object value1, String key2, Object value2) {
        java.util.LinkedHashMap<String, Object> map = new java.util.LinkedHashMap<>();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }

    /**
     * (width - size * scale) / divisor: the offset that centres a scaled size in a width, e.g. a
     * 100 px icon at scale 1.6 in a 200 px mask gives 20 with divisor 2.
     */
    public static float B(int size, float scale, int width, float divisor) {
        return (width - size * scale) / divisor;
    }
}
