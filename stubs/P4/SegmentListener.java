// Stand-in for JW Player's listener SegmentListener: the one callback onSegment(SegmentEvent),
// which the player's event hubs call for the event type the listener was added for.
package P4;

import O4.SegmentEvent;

public interface SegmentListener {
    void onSegment(SegmentEvent event);
}
