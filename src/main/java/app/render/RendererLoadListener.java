package app.render;

/**
 * Hears whether the RTB renderer loaded the creative (or a code and a message when it could not).
 */
public interface RendererLoadListener {
    void onCreativeLoadFailed(int code, String message);

    /**
     * The app.rtb adapters override this; the renderer adapters need not.
     */
    default void onCreativeLoaded() {
    }
}
