// Stand-in for JW Player's listener AdBreakListener: the one callback onAdBreak(TimeEvent), which
// the player's event hubs call for the event type the listener was added for.
package P4;

import O4.TimeEvent;

public interface AdBreakListener {
    void onAdBreak(TimeEvent event);
}
