package app.json;

/**
 * Text that could not be read as the JSON the caller asked for; the cause is the parser's error.
 */
public final class JsonParseException extends RuntimeException {
    public JsonParseException(Throwable cause) {
        super(cause);
    }
}
