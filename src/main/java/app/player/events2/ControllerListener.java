/*
 * Declares one callback receiving a ControllerEvent; also extends P4.ControllerListener interface.
 */
package app.player.events2;

import O4.ControllerEvent;
import app.player.events.EventListener;

public interface ControllerListener extends EventListener, P4.ControllerListener {
    void onControllerChanged(ControllerEvent controller);
}
