package errors;

/**
 * Why an ad renderer could not show its ad: a code and a message, as handed to
 * RendererListener.onError.
 */
public final class RendererError {
    public final int code;
    public final String message;

    public RendererError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
