// Stand-in for JW Player's listener ControllerListener: the one callback
// onControllerChanged(ControllerEvent), which the player's event hubs call for the event type the
// listener was added for.
package P4;

import O4.ControllerEvent;

public interface ControllerListener {
    void onControllerChanged(ControllerEvent event);
}
