/*
 * Static lookup table, sized by the length of Errors.values(5), that maps indices 1 to 4 onto
 * themselves and index 0 to 5; any further slots stay 0. Fewer than five slots makes class
 * initialisation fail, since only NoSuchFieldError is caught.
 */
package app.util.cache;

import app.errors.Errors;

public abstract class ModeOrdinalMap {
    public static final int[] ordinalMap;

    static {
        ordinalMap = new int[Errors.values(5).length];
        try {
            ModeOrdinalMap.ordinalMap[1] = 1;
        }
        catch (NoSuchFieldError ignored) {
        }
        try {
            ModeOrdinalMap.ordinalMap[2] = 2;
        }
        catch (NoSuchFieldError ignored) {
        }
        try {
            ModeOrdinalMap.ordinalMap[3] = 3;
        }
        catch (NoSuchFieldError ignored) {
        }
        try {
            ModeOrdinalMap.ordinalMap[4] = 4;
        }
        catch (NoSuchFieldError ignored) {
        }
        try {
            ModeOrdinalMap.ordinalMap[0] = 5;
        }
        catch (NoSuchFieldError ignored) {
        }
    }
}
