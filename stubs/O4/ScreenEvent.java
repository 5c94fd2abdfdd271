// Stand-in for JW Player's ScreenEvent: a plain value that the player hands to its listeners (P4),
// with the fields they read.
package O4;

import java.util.ArrayList;

public final class ScreenEvent {
    public final ArrayList items;

    public ScreenEvent(ArrayList items) {
        this.items = items;
    }
}
