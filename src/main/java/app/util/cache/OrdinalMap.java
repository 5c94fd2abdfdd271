/*
 * Static lookup table, sized by the length of Errors.values(5), in which each index from 0 to 4
 * holds its index plus one, so ordinalMap[2] is 3. Any later slots stay 0, and fewer than five
 * slots make class initialisation throw.
 */
package app.util.cache;

import app.errors.Errors;

public abstract class OrdinalMap {
    public static final int[] ordinalMap;

    static {
        ordinalMap = new int[Errors.values(5).length];
        try {
            OrdinalMap.ordinalMap[0] = 1;
        }
        catch (NoSuchFieldError ignored) {
        }
        try {
            OrdinalMap.ordinalMap[1] = 2;
        }
        catch (NoSuchFieldError ignored) {
        }
        try {
            OrdinalMap.ordinalMap[2] = 3;
        }
        catch (NoSuchFieldError ignored) {
        }
        try {
            OrdinalMap.ordinalMap[3] = 4;
        }
        catch (NoSuchFieldError ignored) {
        }
        try {
            OrdinalMap.ordinalMap[4] = 5;
        }
        catch (NoSuchFieldError ignored) {
        }
    }
}
