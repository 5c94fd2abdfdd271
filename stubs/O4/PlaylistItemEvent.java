// Stand-in for JW Player's PlaylistItemEvent: a plain value that the player hands to its listeners
// (P4), with the fields they read: the item's index in the playlist and the item itself.
package O4;

import app.parcel.model.MediaItem2;

public final class PlaylistItemEvent {
    public final int index;
    public final MediaItem2 item;

    public PlaylistItemEvent(int index, MediaItem2 item) {
        this.index = index;
        this.item = item;
    }
}
