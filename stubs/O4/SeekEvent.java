// Stand-in for JW Player's SeekEvent: a plain value that the player hands to its listeners (P4),
// with the fields they read.
package O4;

import java.util.ArrayList;

public final class SeekEvent {
    public final ArrayList items;

    public SeekEvent(ArrayList items) {
        this.items = items;
    }
}
