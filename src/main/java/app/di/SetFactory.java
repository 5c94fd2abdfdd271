/*
 * Merges values from providers of single elements and providers of collections into one
 * unmodifiable set. get() first calls every collection provider to total the element count, then
 * sizes a HashSet for that total, adds each single value, then each collection's elements;
 * duplicates collapse into one entry.
 */
package app.di;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Builds an unmodifiable set from single-element and collection providers.
 */
public final class SetFactory implements ScopedProvider {
    /**
     * Shared provider of an empty set; ofInstance accepts it because the set itself is non-null.
     */
    public static final InstanceFactory EMPTY_SET_PROVIDER = InstanceFactory.ofInstance(Collections.emptySet());
    public final List singleProviders;
    public final List collectionProviders;

    public SetFactory(List list, List list2) {
        this.singleProviders = list;
        this.collectionProviders = list2;
    }

    @Override
    public Object get() {
        List list = this.singleProviders;
        int size = list.size();
        List list2 = this.collectionProviders;
        // The fetched collections are kept so each collection provider is called only once; the
        // second loop reuses them.
        List arrayList = new ArrayList(list2.size());
        int size2 = list2.size();
        int i = 0;
        int size3 = 0;
        while (size3 < size2) {
            Collection collection = (Collection) ((javax.inject.Provider) list2.get(size3)).get();
            // The total counts duplicates too, so it is an upper bound on the set's final size.
            size += collection.size();
            arrayList.add(collection);
            size3++;
        }
        // capacity that holds all elements without rehashing
        int i2 = size < 3 ? size + 1 : size < 1073741824 ? (int) ((((float) size) / 0.75f) + 1.0f) : Integer.MAX_VALUE;
        // Example: 6 elements gives 6 / 0.75 + 1 = 9; fewer than 3 elements just adds one; totals
        // of 2^30 or more use Integer.MAX_VALUE.
        Set hashSet = new HashSet(i2);
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = ((javax.inject.Provider) it.next()).get();
            // getClass() throws NullPointerException on a null value, so the set never holds null;
            // the same holds for collection elements below.
            next.getClass();
            hashSet.add(next);
        }
        int size4 = arrayList.size();
        while (i < size4) {
            it = ((Collection) arrayList.get(i)).iterator();
            while (it.hasNext()) {
                Object next2 = it.next();
                next2.getClass();
                hashSet.add(next2);
            }
            i++;
        }
        return Collections.unmodifiableSet(hashSet);
    }
}
