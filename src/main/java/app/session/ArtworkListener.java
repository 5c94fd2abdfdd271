package app.session;

import app.image.BuyInterface;

/**
 * The callback an ArtworkLoadTask holds: the loaded artwork goes into this controller's session.
 */
public final class ArtworkListener implements BuyInterface {
    public final MediaSessionController controller;

    public ArtworkListener(MediaSessionController controller) {
        this.controller = controller;
    }

    public void onCleared() {
        // No file shows what the artwork callback does when the image loader's memory is cleared.
    }
}
