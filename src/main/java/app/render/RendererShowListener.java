package app.render;

/**
 * Hears how the RTB renderer's show went: failed (with the reason), closed or completed.
 */
public interface RendererShowListener {
    void onShowFailed(String reason);

    /**
     * The app.rtb adapters override these; the others need not.
     */
    default void onAdClosed() {
    }

    default void onAdCompleted() {
    }
}
