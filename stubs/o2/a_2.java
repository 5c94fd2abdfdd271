package o2;

import java.lang.ref.WeakReference;

/**
 * Shrinker name for a weak reference; o reads its target (null once collected).
 */
public class a_2 extends WeakReference<Object> {
    public a_2(Object referent) {
        super(referent);
    }

    public static Object o(a_2 reference) {
        return reference.get();
    }
}
