// Stand-in for JW Player's listener PlaylistListener: the one callback onPlaylist(PlaylistEvent),
// which the player's event hubs call for the event type the listener was added for.
package P4;

import O4.PlaylistEvent;

public interface PlaylistListener {
    void onPlaylist(PlaylistEvent event);
}
