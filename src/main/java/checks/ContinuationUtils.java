package checks;

/**
 * The game's precondition checks: a failed state check throws IllegalStateException, a failed
 * argument check IllegalArgumentException, a null value NullPointerException, each with the
 * caller's message when it gives one.
 */
public final class ContinuationUtils {
    private ContinuationUtils() {
    }

    public static void check(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkWithMessage(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkArgument(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
