// Stand-in for JW Player's listener SeekListener: the one callback onSeek(SeekEvent), which the
// player's event hubs call for the event type the listener was added for.
package P4;

import O4.SeekEvent;

public interface SeekListener {
    void onSeek(SeekEvent event);
}
