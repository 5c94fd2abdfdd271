package F0;

/**
 * Shrinker name for Volley's Response.Listener.
 */
public interface o {
    void b(Object response);
}
