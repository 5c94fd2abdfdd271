package recorder;

/**
 * Whether video recording is enabled; StartupRunnable builds the recorder menu only when it is.
 * The renderer keeps the recorded frames and sounds itself, so every device records.
 */
public final class RecorderConfig {
    public static boolean enabled = true;

    private RecorderConfig() {
    }
}
