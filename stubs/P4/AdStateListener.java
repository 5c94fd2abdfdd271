// Stand-in for JW Player's listener AdStateListener: the one callback handleAdState(AdStateEvent),
// which the player's event hubs call for the event type the listener was added for.
package P4;

import O4.AdStateEvent;

public interface AdStateListener {
    void handleAdState(AdStateEvent event);
}
