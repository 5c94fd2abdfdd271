package Wd;

import kotlin.text.StringsKt;

/**
 * Shrinker name for kotlin.text.StringsKt (the __StringsJVMKt part), in the shrinker's
 * default-argument form (a bit set in mask means "use the default"): replace and startsWith,
 * handed on to StringsKt.
 */
public final class w_2 {
    private w_2() {
    }

    public static String d0(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object unused) {
        return StringsKt.replace(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }

    public static boolean h0(String text, String prefix, boolean ignoreCase, int mask, Object unused) {
        return StringsKt.startsWith(text, prefix, (mask & 2) == 0 && ignoreCase);
    }
}
