// Stand-in for JW Player's listener ControlsListener: the one callback
// onControlsVisibility(ControlsVisibilityEvent), which the player's event hubs call for the event
// type the listener was added for.
package P4;

import O4.ControlsVisibilityEvent;

public interface ControlsListener {
    void onControlsVisibility(ControlsVisibilityEvent event);
}
