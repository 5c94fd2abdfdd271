package t;

import java.util.Map;

/**
 * Shrinker name for coil3's extras lookup (getExtra): the value stored under the key, or the
 * key's default when the holder stores none.
 */
public final class n {
    private n() {
    }

    /** Holders of extras expose them through this. */
    public interface Holder {
        Map getExtras();
    }

    public static Object b(Object holder, m key) {
        if (holder instanceof Holder) {
            Map extras = ((Holder) holder).getExtras();
            if (extras != null && extras.containsKey(key)) {
                return extras.get(key);
            }
        }
        return key.a;
    }
}
