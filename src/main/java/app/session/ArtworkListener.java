package app.session;

/**
 * Receives loaded artwork for the media session of its controller.
 */
public class ArtworkListener {
    public MediaSessionController controller;
}
