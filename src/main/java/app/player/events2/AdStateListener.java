/*
 * Declares one callback receiving an AdStateEvent; also extends P4.AdStateListener.
 */
package app.player.events2;

import O4.AdStateEvent;
import app.player.events.EventListener;

public interface AdStateListener extends EventListener, P4.AdStateListener {
    void handleAdState(AdStateEvent adState);
}
