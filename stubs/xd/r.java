package xd;

import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;

/**
 * Shrinker name for kotlin.collections.ArraysKt (the ___ArraysKt part): the array conversions the
 * project's files call, each handed on to ArraysKt.
 */
public final class r {
    private r() {
    }

    public static List D0(Object[] array) {
        return ArraysKt.toList(array);
    }

    public static Set E0(Object[] array) {
        return ArraysKt.toSet(array);
    }
}
