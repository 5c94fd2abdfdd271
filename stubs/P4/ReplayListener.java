// Stand-in for JW Player's listener ReplayListener: the one callback onReplay(ReplayEvent), which
// the player's event hubs call for the event type the listener was added for.
package P4;

import O4.ReplayEvent;

public interface ReplayListener {
    void onReplay(ReplayEvent event);
}
