package app.adprovider;

/**
 * Static helpers of the ad processor's state, as the mediation calls them.
 */
public final class ProcessorStateUtil {
    private ProcessorStateUtil() {
    }

    /**
     * A failed RTB fetch hands its error code here. No file shows what it does.
     */
    public static void onError(int code) {
    }
}
