package renderer;

/**
 * Thrown when the renderer cannot do what it is asked, such as a recording started while the game
 * is not running.
 */
public final class RendererException extends Exception {
    public RendererException(String message) {
        super(message);
    }
}
