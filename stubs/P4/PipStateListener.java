// Stand-in for JW Player's listener PipStateListener: the one callback
// onPipState(AdBreakStartEvent), which the player's event hubs call for the event type the listener
// was added for.
package P4;

import O4.AdBreakStartEvent;

public interface PipStateListener {
    void onPipState(AdBreakStartEvent event);
}
