package retrofit2;

import android.os.Handler;
import android.os.Looper;

/**
 * Shrinker name for Retrofit's Platform: a is the Android callback executor (the main thread),
 * c the built-in factories (retrofit2.a_2).
 */
public final class J_2 {
    public static final F0.f_2 a = new F0.f_2(new Handler(Looper.getMainLooper()));
    public static final a_2 c = new a_2();

    private J_2() {
    }
}
