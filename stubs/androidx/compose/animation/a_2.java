package androidx.compose.animation;

/**
 * Not compose: the shrinker's class of outlined string building that the project's files call
 * under this name (decision: androidx.compose.animation.a_2 = outlined concatenation helpers).
 */
public final class a_2 {

    private a_2() {
    }

    /** prefix + number + suffix, as in "Invalid ordinal value: '" + 7 + '\''. */
    public static String r(String prefix, int number, char suffix) {
        return prefix + number + suffix;
    }
}
