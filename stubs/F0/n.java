package F0;

/**
 * Shrinker name for Volley's RequestQueue: d() starts it.
 */
public class n {
    public boolean started;

    public void d() {
        started = true;
    }
}
