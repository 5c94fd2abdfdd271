package F0;

/**
 * Shrinker name for Volley's Response.ErrorListener.
 */
public interface p_2 {
    void a(s error);
}
