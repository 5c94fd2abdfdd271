// Stand-in for JW Player's ControlsVisibilityEvent: a plain value that the player hands to its
// listeners (P4), with the fields they read.
package O4;

public final class ControlsVisibilityEvent {
    public final boolean visible;

    public ControlsVisibilityEvent(boolean visible) {
        this.visible = visible;
    }
}
