// Stand-in for JW Player's ControllerEvent: a plain value that the player hands to its listeners
// (P4), with the fields they read.
package O4;

public final class ControllerEvent {
    public final int state;

    public ControllerEvent(int state) {
        this.state = state;
    }
}
