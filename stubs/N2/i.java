/*
 * Value object keyed on backend name, extras bytes and priority; a null name or priority throws
 * when it is built.
 */
package N2;

import java.util.Arrays;

/**
 * Shrinker name for Google's data transport TransportContext: backend name, extras, priority.
 */
public final class i {
    public final String a;
    public final byte[] b;
    public final K2.b_2 c;

    public i(String backendName, byte[] extras, K2.b_2 priority) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.a = backendName;
        this.b = extras;
        this.c = priority;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof i)) {
            return false;
        }
        i that = (i) other;
        return a.equals(that.a) && Arrays.equals(b, that.b) && c.equals(that.c);
    }

    @Override
    public int hashCode() {
        return ((a.hashCode() ^ 1000003) * 1000003 ^ Arrays.hashCode(b)) * 1000003 ^ c.hashCode();
    }
}
