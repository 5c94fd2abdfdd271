package app.util;

import java.util.Iterator;

/**
 * Builds the exceptions the callers throw.
 */
public abstract class Errors {

    /**
     * The failure for an element the caller could not accept, naming the next element.
     */
    public static IllegalArgumentException invalidElement(Iterator iterator) {
        return new IllegalArgumentException("Invalid element: " + iterator.next());
    }
}
