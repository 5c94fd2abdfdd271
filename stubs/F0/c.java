package F0;

/**
 * Shrinker name for Volley's CacheDispatcher thread: g asks it to quit.
 */
public class c extends Thread {
    public volatile boolean g;

    public void quit() {
        g = true;
        interrupt();
    }
}
