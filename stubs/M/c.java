package M;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shrinker name for coil3's collection helper toImmutableList: a read-only copy.
 */
public final class c {
    private c() {
    }

    public static List a(List list) {
        return Collections.unmodifiableList(new ArrayList(list));
    }
}
