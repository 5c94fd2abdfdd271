/*
 * Declares one callback receiving a ControlsVisibilityEvent; also extends P4.ControlsListener
 * interface.
 */
package app.player.events2;

import O4.ControlsVisibilityEvent;
import app.player.events.EventListener;

public interface ControlsListener extends EventListener, P4.ControlsListener {
    void onControlsVisibility(ControlsVisibilityEvent controls);
}
