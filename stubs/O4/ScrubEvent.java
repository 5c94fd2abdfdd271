// Stand-in for JW Player's ScrubEvent: a plain value that the player hands to its listeners (P4),
// with the fields they read.
package O4;

public final class ScrubEvent {
    public final boolean live;

    public ScrubEvent(boolean live) {
        this.live = live;
    }
}
