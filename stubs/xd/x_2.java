package xd;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

/**
 * Shrinker name for kotlin.collections.CollectionsKt (the __MutableCollectionsKt part): addAll
 * of an Iterable, handed on to CollectionsKt.
 */
public final class x_2 {
    private x_2() {
    }

    public static boolean s1(Collection collection, Iterable elements) {
        return CollectionsKt.addAll(collection, elements);
    }
}
