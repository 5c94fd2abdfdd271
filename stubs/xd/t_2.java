package xd;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Shrinker name for kotlin.collections.CollectionsKt (the __CollectionsKt part): the list
 * builders the project's files call, each handed on to CollectionsKt.
 */
public final class t_2 {
    private t_2() {
    }

    public static List k1(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static List l1(Object[] elements) {
        return CollectionsKt.mutableListOf(elements);
    }
}
