package F0;

import java.util.ArrayList;
import java.util.List;

/**
 * Shrinker name for Volley's Request, with what the project's delivery code touches: the lock f,
 * the delivered flag k and a(marker), which records an event in the request's log.
 */
public class m {
    public final Object f = new Object();
    public boolean k;
    public final List<String> markers = new ArrayList<>();

    public void a(String marker) {
        synchronized (markers) {
            markers.add(marker);
        }
    }
}
