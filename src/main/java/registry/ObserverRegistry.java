package registry;

/**
 * Small static helpers the callers share: a null check that hands back a value, and string
 * building that closes a text with one character.
 */
public abstract class ObserverRegistry {

    /**
     * Checks value under the given name and returns result; a null value fails unless nullable.
     */
    public static Object register(Object value, String name, Object result, boolean nullable) {
        if (value == null && !nullable) {
            throw new NullPointerException(name + " must not be null");
        }
        return result;
    }

    /**
     * Appends the number and the closing character, and returns the text.
     */
    public static String appendAndClose(StringBuilder sb, int value, char close) {
        sb.append(value);
        sb.append(close);
        return sb.toString();
    }
}
