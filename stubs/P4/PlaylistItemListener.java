// Stand-in for JW Player's listener PlaylistItemListener: the one callback
// onPlaylistItem(PlaylistItemEvent), which the player's event hubs call for the event type the
// listener was added for.
package P4;

import O4.PlaylistItemEvent;

public interface PlaylistItemListener {
    void onPlaylistItem(PlaylistItemEvent event);
}
