package app.player.events2;

import app.player.events.EventListener;
import app.player.events.Pip;

/**
 * Single callback interface; PictureInPictureController implements it with an empty body.
 */
public interface PipListener extends EventListener {
    void onPipChanged(Pip pip);
}
