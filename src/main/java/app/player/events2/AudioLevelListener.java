/*
 * Declares one callback receiving a LevelsEvent; also extends P4.AudioLevelListener.
 */
package app.player.events2;

import O4.LevelsEvent;
import app.player.events.EventListener;

public interface AudioLevelListener extends EventListener, P4.AudioLevelListener {
    void onAudioLevel(LevelsEvent audioLevel);
}
