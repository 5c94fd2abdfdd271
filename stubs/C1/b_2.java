package C1;

/**
 * Shrinker name for Lottie's logger helpers: hands on to com.airbnb.lottie.utils.Logger
 * (a warning, b the debug line of the JSON branch, c an error).
 */
public final class b_2 {
    private b_2() {
    }

    public static void a(String message) {
        com.airbnb.lottie.utils.Logger.warning(message);
    }

    public static void b() {
        com.airbnb.lottie.utils.Logger.debug("Received json response.");
    }

    public static void c(String message, Throwable error) {
        com.airbnb.lottie.utils.Logger.error(message, error);
    }
}
