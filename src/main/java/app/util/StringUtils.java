package app.util;

/**
 * String building helper.
 */
public abstract class StringUtils {

    /**
     * The prefix followed by the number, e.g. "Unknown dialog ID = 3".
     */
    public static String concat(int value, String prefix) {
        return prefix + value;
    }
}
