/*
 * Declares one callback receiving a PlaylistItemEvent; also extends P4.PlaylistItemListener
 * interface.
 */
package app.player.events2;

import app.player.events.EventListener;
import O4.PlaylistItemEvent;

public interface PlaylistItemListener extends EventListener, P4.PlaylistItemListener {
    void onPlaylistItem(PlaylistItemEvent playlistItem);
}
