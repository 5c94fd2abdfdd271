// Stand-in for JW Player's listener ScreenListener: the one callback onScreenChanged(ScreenEvent),
// which the player's event hubs call for the event type the listener was added for.
package P4;

import O4.ScreenEvent;

public interface ScreenListener {
    void onScreenChanged(ScreenEvent event);
}
