/*
 * Declares one callback receiving a SegmentEvent; also extends P4.SegmentListener.
 */
package app.player.events2;

import app.player.events.EventListener;
import O4.SegmentEvent;

public interface SegmentListener extends EventListener, P4.SegmentListener {
    void onSegment(SegmentEvent segment);
}
