// Stand-in for JW Player's listener PlaybackListener: the one callback
// onPlaybackChanged(PlaybackEvent), which the player's event hubs call for the event type the
// listener was added for.
package P4;

import O4.PlaybackEvent;

public interface PlaybackListener {
    void onPlaybackChanged(PlaybackEvent event);
}
