// Stand-in for JW Player's listener RateListener: the one callback onRateChanged(RateEvent), which
// the player's event hubs call for the event type the listener was added for.
package P4;

import O4.RateEvent;

public interface RateListener {
    void onRateChanged(RateEvent event);
}
