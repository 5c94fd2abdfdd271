package app.player.events2;

import app.player.events.EventListener;
import app.player.events.Playback;

/**
 * Single callback interface; PictureInPictureController implements it with an empty body.
 */
public interface PlaybackListener extends EventListener {
    void onPlaybackChanged(Playback playback);
}
