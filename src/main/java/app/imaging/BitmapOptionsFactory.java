package app.imaging;

/**
 * Describes a failure for a report: the exception's class, and its message when it has one.
 */
public final class BitmapOptionsFactory {
    private BitmapOptionsFactory() {
    }

    public static String describe(Throwable error) {
        String message = error.getMessage();
        String name = error.getClass().getSimpleName();
        return message == null ? name : name + ": " + message;
    }
}
