package j4;

import android.content.Context;

/**
 * Stand-in for the IAB Open Measurement SDK's Omid entry point (shrinker name a_2): a(context) activates the SDK once; a.a tells
 * whether it is active.
 */
public final class a_2 {
    /** The SDK's activation state. */
    public static final class State {
        public boolean a;
    }

    public static final State a = new State();

    private a_2() {
    }

    public static void a(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Application Context cannot be null");
        }
        a.a = true;
    }
}
