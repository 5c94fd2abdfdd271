// Stand-in for JW Player's listener AudioTrackListener: the one callback
// onAudioTrackChanged(ErrorEvent), which the player's event hubs call for the event type the
// listener was added for.
package P4;

import O4.ErrorEvent;

public interface AudioTrackListener {
    void onAudioTrackChanged(ErrorEvent event);
}
