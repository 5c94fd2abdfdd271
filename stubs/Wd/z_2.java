package Wd;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Shrinker name for kotlin.text.StringsKt (the __StringsKt part), in the shrinker's
 * default-argument form (a bit set in mask means "use the default"): contains, split,
 * substringAfter and substringBefore, handed on to StringsKt.
 */
public final class z_2 {
    private z_2() {
    }

    public static boolean m0(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object unused) {
        return StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }

    public static List J0(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask, Object unused) {
        return StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }

    /** substringAfter, with the mask first as the shrinker wrote it; bit 2 means missingDelimiterValue is the text. */
    public static String M0(int mask, String text, String delimiter, String missingDelimiterValue, Object unused) {
        return StringsKt.substringAfter(text, delimiter, (mask & 2) != 0 ? text : missingDelimiterValue);
    }

    public static String R0(String text, String delimiter, String missingDelimiterValue) {
        return StringsKt.substringBefore(text, delimiter, missingDelimiterValue);
    }
}
