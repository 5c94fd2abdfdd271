/*
 * Declares one argument-free error callback on top of EventListener.
 */
package app.player.events2;

import app.player.events.EventListener;

public interface ErrorListener extends EventListener {
    void onError();
}
