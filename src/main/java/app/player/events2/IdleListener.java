/*
 * Declares one argument-free idle callback; also extends P4.IdleListener.
 */
package app.player.events2;

import app.player.events.EventListener;

public interface IdleListener extends EventListener, P4.IdleListener {
    void onIdle();
}
