package strings;

/**
 * The shrinker's string helpers: a message that ends with a number, and three parts joined.
 */
public final class StringUtil {
    private StringUtil() {
    }

    /** The message followed by the number: (3, "Unknown mode=") gives "Unknown mode=3". */
    public static String withNumber(int number, String message) {
        return message + number;
    }

    /** The three parts one after another: ("_", "Foo", "_X") gives "_Foo_X". */
    public static String join(String first, String second, String third) {
        return first + second + third;
    }
}
