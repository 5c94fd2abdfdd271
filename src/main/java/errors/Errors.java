package errors;

import java.util.Iterator;

/**
 * Static helpers the shrinker gathered: the failure of a list that must stay empty, and equality and
 * hash of an enum it turned into an int.
 */
public final class Errors {
    private Errors() {
    }

    /** The failure for a list that must be empty: its next element is of no type the code handles. */
    public static RuntimeException fail(Iterator iterator) {
        return new ClassCastException(String.valueOf(iterator.next()));
    }

    public static boolean areEqual(int value, int other) {
        return value == other;
    }

    public static int hashOf(int value) {
        return Integer.hashCode(value);
    }
}
