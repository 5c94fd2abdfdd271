/*
 * Each static method passes its arguments unchanged to the matching
 * kotlin.collections.CollectionsKt function; R1 replaces each argument whose mask bit is set with
 * joinToString's own default, so mask 1 gives separator ", ".
 */
package xd;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Shrinker name for kotlin.collections.CollectionsKt (the ___CollectionsKt part): the extension
 * functions the project's files call, each handed on to CollectionsKt. R1 takes the shrinker's
 * default-argument form of joinToString (a bit set in mask means "use the default").
 */
public final class y_2 {
    private y_2() {
    }

    public static Object L1(List list) {
        return CollectionsKt.first(list);
    }

    public static Object N1(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static String R1(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
            int limit, CharSequence truncated, Function1 transform, int mask, Object unused) {
        return CollectionsKt.joinToString(iterable,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                (mask & 8) != 0 ? -1 : limit,
                (mask & 16) != 0 ? "..." : truncated,
                (mask & 32) != 0 ? null : transform);
    }

    public static List Y1(Collection collection, Iterable elements) {
        return CollectionsKt.plus(collection, elements);
    }

    public static List e2(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static int[] h2(Collection collection) {
        return CollectionsKt.toIntArray(collection);
    }

    public static List i2(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static ArrayList j2(Collection collection) {
        return (ArrayList) CollectionsKt.toMutableList(collection);
    }

    public static Set l2(Iterable iterable) {
        return CollectionsKt.toMutableSet(iterable);
    }

    public static Set m2(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }
}
