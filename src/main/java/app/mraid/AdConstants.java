package app.mraid;

public abstract class AdConstants {
    public static final long TIMEOUT;

    static {
        kotlin.time.Duration.Companion durationCompanion = Xd.d_2.d;
        // Fixed at 50 milliseconds when the class is first loaded.
        TIMEOUT = Xd.f_2.e(50, kotlin.time.DurationUnit.MILLISECONDS);
    }
}
