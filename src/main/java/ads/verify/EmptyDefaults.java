/*
 * Exposes a public static int that is set to zero when the class initializes.
 */
package ads.verify;

import java.util.ArrayList;

public abstract class EmptyDefaults {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        new ArrayList<>();
    }
}
