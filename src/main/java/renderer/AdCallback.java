package renderer;

/**
 * Hears what the RTB renderer reports while its ad is on screen: dismissed, impression made,
 * finished. Finishing needs no answer from an adapter that does not handle it.
 */
public interface AdCallback {
    void onAdDismissed();

    void onAdImpression();

    default void onAdFinished() {
    }
}
