// Stand-in for JW Player's listener CuePointListener: the one callback onCuePoint(CuePointEvent),
// which the player's event hubs call for the event type the listener was added for.
package P4;

import O4.CuePointEvent;

public interface CuePointListener {
    void onCuePoint(CuePointEvent event);
}
