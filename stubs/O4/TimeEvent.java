// Stand-in for JW Player's TimeEvent: a plain value that the player hands to its listeners (P4)
// with the playing item and the position and duration in seconds, as app.player2.ProgressTimer
// builds it from the player's milliseconds.
package O4;

public final class TimeEvent {
    public final Object item;
    public final double position;
    public final double duration;

    public TimeEvent(Object item, double position, double duration) {
        this.item = item;
        this.position = position;
        this.duration = duration;
    }
}
