/*
 * Compares Comparable values in natural order when order is 0 and in reverse for any other value.
 * ASCENDING and DESCENDING are shared instances, and reversed switches between them.
 */
package app.sort;

import Nd.s;

import java.util.Comparator;

public final class OrderComparator implements Comparator {

    public static final OrderComparator ASCENDING = new OrderComparator(0);
    public static final OrderComparator DESCENDING = new OrderComparator(1);
    public final int order;

    public OrderComparator(int order) {
        this.order = order;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch(order) {
            case 0: {
                Comparable comparable = (Comparable)obj;
                Comparable comparable2 = (Comparable)obj2;
                s.f(comparable, "a");
                s.f(comparable2, "b");
                return comparable.compareTo(comparable2);
            }
            default: {
                Comparable comparable = (Comparable)obj;
                Comparable comparable2 = (Comparable)obj2;
                s.f(comparable, "a");
                s.f(comparable2, "b");
                // The arguments are swapped, so compare(1, 2) is positive and 2 sorts before 1.
                return comparable2.compareTo(comparable);
            }
        }
    }

    @Override // java.util.Comparator
    public final Comparator reversed() {
        switch(order) {
            case 0: {
                return DESCENDING;
            }
            // Any non-zero order, not only DESCENDING, reverses to ASCENDING.
            default: {
                return ASCENDING;
            }
        }
    }
}
