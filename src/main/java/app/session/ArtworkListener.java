package app.session;

import app.media.BuyInterface;

/**
 * The callback an ArtworkLoadTask holds: the loaded artwork goes into this controller's session.
 */
public final class ArtworkListener implements BuyInterface {
    public final MediaSessionController controller;

    public ArtworkListener(MediaSessionController controller) {
        this.controller = controller;
    }
}
