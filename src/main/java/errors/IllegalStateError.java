package errors;

/**
 * The failure of a state the code takes as impossible: a switch over an enum's ordinals that meets
 * none of them (no message), or a value that must be set but is not (with a message). Unchecked, as
 * its callers throw it without declaring it.
 */
public final class IllegalStateError extends IllegalStateException {
    public IllegalStateError() {
        super();
    }

    public IllegalStateError(String message) {
        super(message);
    }
}
