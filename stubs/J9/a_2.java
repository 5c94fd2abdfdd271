package J9;

/**
 * Stand-in for a JW Player internal (shrinker name a_2): wraps the app's fullscreen handler so the
 * player can hand it its fullscreen changes; a() readies it.
 */
public class a_2 {
    public final Object handler;
    public boolean ready;

    public a_2(Object handler) {
        this.handler = handler;
    }

    public void a() {
        ready = true;
    }
}
