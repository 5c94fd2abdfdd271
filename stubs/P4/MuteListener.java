// Stand-in for JW Player's listener MuteListener: the one callback onMuteChanged(MuteEvent), which
// the player's event hubs call for the event type the listener was added for.
package P4;

import O4.MuteEvent;

public interface MuteListener {
    void onMuteChanged(MuteEvent event);
}
