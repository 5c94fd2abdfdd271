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

    /**
     * The name a play error's code is logged and reported under. No file shows the codes' names,
     * so the code's number stands for it.
     */
    public static String stateName(int code) {
        return String.valueOf(code);
    }

    /**
     * Hands a converter configuration found by TaggedHolder.loadInitializers its set-up. No file
     * shows what the configuration is given.
     */
    public static void configure(Object configuration) {
    }
}
