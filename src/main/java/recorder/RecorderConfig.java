package recorder;

/**
 * Whether video recording is enabled; StartupRunnable builds the recorder menu only when it is.
 */
public final class RecorderConfig {
    public static boolean enabled;

    private RecorderConfig() {
    }
}
