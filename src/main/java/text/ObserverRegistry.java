package text;

/**
 * String building helper: appends two parts and returns the text.
 */
public abstract class ObserverRegistry {

    public static String concat(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }
}
