package r0;

import java.util.Iterator;

/**
 * Shrinker-made helper (no library twin): c gives the ordinal of an enum the shrinker turned into
 * an int (values start at 1), b the failure for a list that must be empty: its first element is
 * of no type the code can handle.
 */
public final class w_2 {
    private w_2() {
    }

    public static int c(int unboxedEnum) {
        if (unboxedEnum == 0) {
            throw null;
        }
        return unboxedEnum - 1;
    }

    public static RuntimeException b(Iterator iterator) {
        Object element = iterator.next();
        return new ClassCastException(String.valueOf(element));
    }
}
