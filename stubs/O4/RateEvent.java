// Stand-in for JW Player's RateEvent: a plain value that the player hands to its listeners (P4),
// with the fields they read.
package O4;

public final class RateEvent {
    public final double position;

    public RateEvent(double position) {
        this.position = position;
    }
}
