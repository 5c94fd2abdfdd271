package app.render;

/**
 * Hears that the RTB renderer could not show the ad, with the reason.
 */
public interface RendererShowListener {
    void onShowFailed(String reason);
}
