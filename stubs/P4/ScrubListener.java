// Stand-in for JW Player's listener ScrubListener: the one callback onScrub(ScrubEvent), which the
// player's event hubs call for the event type the listener was added for.
package P4;

import O4.ScrubEvent;

public interface ScrubListener {
    void onScrub(ScrubEvent event);
}
