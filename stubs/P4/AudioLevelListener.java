// Stand-in for JW Player's listener AudioLevelListener: the one callback onAudioLevel(LevelsEvent),
// which the player's event hubs call for the event type the listener was added for.
package P4;

import O4.LevelsEvent;

public interface AudioLevelListener {
    void onAudioLevel(LevelsEvent event);
}
