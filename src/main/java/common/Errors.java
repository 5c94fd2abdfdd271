package common;

/**
 * The shrinker's helper for enums it turned into ints numbered from 1: a value's ordinal.
 */
public final class Errors {
    private Errors() {
    }

    /**
     * The ordinal of an enum value numbered from 1: 1 gives 0, 2 gives 1. 0 stands for null.
     */
    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
