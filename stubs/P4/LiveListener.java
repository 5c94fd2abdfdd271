// Stand-in for JW Player's listener LiveListener: the one callback onLiveChanged(LiveEvent), which
// the player's event hubs call for the event type the listener was added for.
package P4;

import O4.LiveEvent;

public interface LiveListener {
    void onLiveChanged(LiveEvent event);
}
