// Stand-in for JW Player's ProgressEvent: a plain value that the player hands to its listeners
// (P4), with the fields they read.
package O4;

public final class ProgressEvent {
    public final boolean autostart;

    public ProgressEvent(boolean autostart) {
        this.autostart = autostart;
    }
}
