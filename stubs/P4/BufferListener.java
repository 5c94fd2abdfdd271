// Stand-in for JW Player's listener BufferListener: the one callback onBuffer(BufferEvent), which
// the player's event hubs call for the event type the listener was added for.
package P4;

import O4.BufferEvent;

public interface BufferListener {
    void onBuffer(BufferEvent event);
}
