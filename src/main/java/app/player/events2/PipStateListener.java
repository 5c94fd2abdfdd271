package app.player.events2;

import app.player.events.EventListener;
import app.player.events.PipState;

/**
 * Separate from PipListener; both are implemented by PictureInPictureController.
 */
public interface PipStateListener extends EventListener {
    void onPipState(PipState pipState);
}
