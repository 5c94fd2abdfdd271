package ads.config;

// Exception carrying an error code
public final class ErrorCodeException extends Exception {

    // Error code of this exception
    public final int code;

    // Constructor for creating an ErrorCodeException with a specific code and message
    public ErrorCodeException(int code, String message) {
        super(message);  // Pass message to Exception constructor
        // The code is fixed at construction and kept apart from the message text.
        this.code = code;
    }
}
