/*
 * LinkedList that keeps only the newest maxSize entries.
 */
package app.statemachine;

import java.util.LinkedList;

/**
 * Limited maximum size history.
 */
public final class BoundedHistory extends LinkedList {

    public int maxSize;

    @Override
    public final boolean add(Object obj) {
        // Evicts oldest first; maxSize must be at least 1, as at 0 removeFirst on an empty list
        // throws.
        while (size() + 1 > maxSize) {
            removeFirst();
        }
        return super.add(obj);
    }
}
