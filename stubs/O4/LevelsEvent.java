// Stand-in for JW Player's LevelsEvent: a plain value that the player hands to its listeners (P4),
// with the fields they read.
package O4;

import java.util.ArrayList;

public final class LevelsEvent {
    public final ArrayList levels;

    public LevelsEvent(ArrayList levels) {
        this.levels = levels;
    }
}
