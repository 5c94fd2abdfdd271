// Stand-in for JW Player's ChapterEvent: a plain value that the player hands to its listeners (P4),
// with the fields they read.
package O4;

public final class ChapterEvent {
    public final boolean muted;

    public ChapterEvent(boolean muted) {
        this.muted = muted;
    }
}
