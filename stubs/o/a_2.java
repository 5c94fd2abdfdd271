package o;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Shrinker name for coil3's ImageRequest.Builder, as the project's request helpers fill it:
 * b() is its extras builder and c() its string parameters.
 */
public final class a_2 {
    private final t.j extras = new t.j();
    private final Map parameters = new LinkedHashMap();

    public t.j b() {
        return extras;
    }

    public Map c() {
        return parameters;
    }
}
