package app.error;

/**
 * A player error as it is parcelled: its message, its error code and the cause; any of them may
 * be null.
 */
public final class ErrorInfo {
    public final String message;
    public final Integer code;
    public final Throwable cause;

    public ErrorInfo(String message, Integer code, Throwable cause) {
        this.message = message;
        this.code = code;
        this.cause = cause;
    }
}
