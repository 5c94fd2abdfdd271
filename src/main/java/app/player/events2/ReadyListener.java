/*
 * Declares one argument-free ready callback on top of EventListener.
 */
package app.player.events2;

import app.player.events.EventListener;

public interface ReadyListener extends EventListener {
    void onReady();
}
