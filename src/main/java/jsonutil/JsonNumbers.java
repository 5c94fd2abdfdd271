package jsonutil;

/**
 * Reads numbers out of parsed JSON maps.
 */
public final class JsonNumbers {
    public static final JsonNumbers INSTANCE = new JsonNumbers();

    private JsonNumbers() {
    }

    /** A number as a long; null when the value is missing or not a number. */
    public static Long toLong(Object value) {
        return value instanceof Number ? ((Number) value).longValue() : null;
    }
}
