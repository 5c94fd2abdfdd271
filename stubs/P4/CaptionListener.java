// Stand-in for JW Player's listener CaptionListener: the one callback onPlay(PlayEvent), which the
// player's event hubs call for the event type the listener was added for. Which of CaptionListener
// and PositionListener carries onPlay and which onLoading cannot be read off
// app.player2.PlayerStateTracker, which implements both; onPlay is put here because the PiP
// controller pairs a caption listener with the pip, pip-state and playback (pause) listeners, the
// set a player's PiP actions follow.
package P4;

import O4.PlayEvent;

public interface CaptionListener {
    void onPlay(PlayEvent event);
}
