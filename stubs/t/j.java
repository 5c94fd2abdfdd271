package t;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Shrinker name for coil3's Extras.Builder: the map of extras being built for a request.
 */
public final class j {
    public final Map a = new LinkedHashMap();
}
