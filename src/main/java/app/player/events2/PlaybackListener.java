/*
 * Declares one callback receiving a PlaybackEvent; also extends P4.PlaybackListener.
 */
package app.player.events2;

import app.player.events.EventListener;
import O4.PlaybackEvent;

public interface PlaybackListener extends EventListener, P4.PlaybackListener {
    void onPlaybackChanged(PlaybackEvent playback);
}
