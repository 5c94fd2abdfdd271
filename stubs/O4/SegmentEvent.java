// Stand-in for JW Player's SegmentEvent: a plain value that the player hands to its listeners (P4),
// with the fields they read.
package O4;

public final class SegmentEvent {
    public final double duration;

    public SegmentEvent(double duration) {
        this.duration = duration;
    }
}
