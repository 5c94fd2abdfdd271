package xd;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Shrinker name for kotlin.collections.CollectionsKt (the __IterablesKt part): the helpers the
 * project's files call, each handed on to CollectionsKt. p1 is collectionSizeOrDefault with the
 * default of 10 that the compiler passes for map and similar calls.
 */
public final class u_2 {
    private u_2() {
    }

    public static int p1(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }

    public static List q1(Iterable iterable) {
        return CollectionsKt.flatten(iterable);
    }
}
