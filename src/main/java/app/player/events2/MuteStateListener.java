/*
 * Declares one argument-free callback; also extends P4.MuteStateListener interface.
 */
package app.player.events2;

import app.player.events.EventListener;

public interface MuteStateListener extends EventListener, P4.MuteStateListener {
    void onMuteStateChanged();
}
