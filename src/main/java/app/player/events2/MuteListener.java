/*
 * Declares one callback receiving a MuteEvent; also extends P4.MuteListener.
 */
package app.player.events2;

import app.player.events.EventListener;
import O4.MuteEvent;

public interface MuteListener extends EventListener, P4.MuteListener {
    void onMuteChanged(MuteEvent mute);
}
