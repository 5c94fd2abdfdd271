package F0;

/**
 * Shrinker name for Volley's VolleyError.
 */
public class s extends Exception {
    public s() {
    }

    public s(String message) {
        super(message);
    }

    public s(Throwable cause) {
        super(cause);
    }
}
