/*
 * Sort key that pairs a child's order value with its original index, so sorting follows order
 * first and index second.
 */
package layout;

import registry.ObserverRegistry;

public final class FlexOrderComparator implements Comparable {
    public int index;
    public int order;

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        FlexOrderComparator other = (FlexOrderComparator) obj;
        int order = this.order;
        int otherOrder = other.order;
        // Order 1, index 3 compared against order 1, index 5 gives -2, which puts the earlier
        // child first.
        return order != otherOrder ? order - otherOrder : this.index - other.index;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Order{order=");
        sb.append(this.order);
        sb.append(", index=");
        return ObserverRegistry.appendAndClose(sb, this.index, '}');
    }
}
