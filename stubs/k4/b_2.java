package k4;

import android.view.View;

/**
 * Stand-in for the IAB Open Measurement SDK's AdSession (shrinker name b_2): b creates a session from its configuration and context;
 * a adds a friendly obstruction, d registers the ad view, e starts and c finishes the session.
 * This stand-in measures nothing; it keeps the session's state for the code that asks.
 */
public abstract class b_2 {
    public static j b(Object configuration, A1.b_2 context) {
        if (!j4.a_2.a.a) {
            throw new IllegalStateException("Method called before OM SDK activation");
        }
        return new j(configuration, context);
    }

    public abstract void a(View view, e_2 purpose, String detailedReason);

    public abstract void c();

    public abstract void d(View adView);

    public abstract void e();
}
