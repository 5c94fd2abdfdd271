// Stand-in for JW Player's PlaylistEvent: a plain value that the player hands to its listeners
// (P4), with the fields they read.
package O4;

import java.util.ArrayList;

public final class PlaylistEvent {
    public final ArrayList playlist;

    public PlaylistEvent(ArrayList playlist) {
        this.playlist = playlist;
    }
}
