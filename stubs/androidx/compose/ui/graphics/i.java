package androidx.compose.ui.graphics;

/**
 * Not compose: the shrinker's class of outlined string building that the project's files call
 * under this name (decision: androidx.compose.ui.graphics.i = outlined concatenation helpers).
 */
public final class i {

    private i() {
    }

    /** first + second. */
    public static String l(String first, String second) {
        return first + second;
    }
}
