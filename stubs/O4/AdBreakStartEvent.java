// Stand-in for JW Player's AdBreakStartEvent: a plain value that the player hands to its listeners
// (P4), with the fields they read.
package O4;

public final class AdBreakStartEvent {
    public final int type;

    public AdBreakStartEvent(int type) {
        this.type = type;
    }
}
