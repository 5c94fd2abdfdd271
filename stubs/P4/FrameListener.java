// Stand-in for JW Player's listener FrameListener: the one callback onFrame(FrameEvent), which the
// player's event hubs call for the event type the listener was added for.
package P4;

import O4.FrameEvent;

public interface FrameListener {
    void onFrame(FrameEvent event);
}
