// Stand-in for JW Player's listener PipListener: the one callback onPipChanged(AdBreakEndEvent),
// which the player's event hubs call for the event type the listener was added for.
package P4;

import O4.AdBreakEndEvent;

public interface PipListener {
    void onPipChanged(AdBreakEndEvent event);
}
