package status;

/**
 * Whether the running clip export was cancelled; ProgressTracker reads it once the recording stops
 * to send message 111 (cancelled) instead of 3 (done). No file shows it being set.
 */
public final class ContinuationUtils {
    public static boolean cancelled;

    private ContinuationUtils() {
    }
}
