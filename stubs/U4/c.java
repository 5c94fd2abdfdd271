package U4;

/**
 * Shrinker-made string helpers (no library twin): q joins three strings, r appends a number and a
 * closing character to a builder and returns its text.
 */
public final class c {
    private c() {
    }

    public static String q(String first, String second, String third) {
        return first + second + third;
    }

    public static String r(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
