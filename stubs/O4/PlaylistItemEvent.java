// Stand-in for JW Player's PlaylistItemEvent: a plain value that the player hands to its listeners
// (P4), with the fields they read. The event's item (read as app.parcel.model.MediaItem2) is not
// here yet: that class is not in the build, and stubs/ compile against the build.
package O4;

public final class PlaylistItemEvent {
    public final int index;

    public PlaylistItemEvent(int index) {
        this.index = index;
    }
}
