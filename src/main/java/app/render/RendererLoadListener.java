package app.render;

/**
 * Hears that the RTB renderer could not load the creative (a code and a message).
 */
public interface RendererLoadListener {
    void onCreativeLoadFailed(int code, String message);
}
