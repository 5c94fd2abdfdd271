package app.mraid;

public abstract class AdConstants {
    /** In milliseconds: how long ViewStateJob waits after reporting the default state. */
    public static final long defaultStateDelay = 50L;

    public static final long TIMEOUT;

    static {
        kotlin.time.Duration.Companion durationCompanion = Xd.d_2.d;
        // Fixed at 50 milliseconds when the class is first loaded.
        TIMEOUT = Xd.f_2.f(defaultStateDelay, kotlin.time.DurationUnit.MILLISECONDS);
    }
}
