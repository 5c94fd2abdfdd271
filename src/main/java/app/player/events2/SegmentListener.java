package app.player.events2;

import app.player.events.EventListener;
import app.player.events.Segment;

/**
 * Single callback interface; each Segment event arrives as one argument.
 */
public interface SegmentListener extends EventListener {
    void onSegment(Segment segment);
}
