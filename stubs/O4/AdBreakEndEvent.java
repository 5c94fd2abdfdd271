// Stand-in for JW Player's AdBreakEndEvent: a plain value that the player hands to its listeners
// (P4), with the fields they read.
package O4;

public final class AdBreakEndEvent {
    public final int type;

    public AdBreakEndEvent(int type) {
        this.type = type;
    }
}
