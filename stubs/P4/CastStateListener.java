// Stand-in for JW Player's listener CastStateListener: the one callback
// onCastState(CastStateEvent), which the player's event hubs call for the event type the listener
// was added for.
package P4;

import O4.CastStateEvent;

public interface CastStateListener {
    void onCastState(CastStateEvent event);
}
