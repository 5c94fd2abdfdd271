package app.player.events2;

import app.player.events.EventListener;
import app.player.events.PlaylistItem;

/**
 * Single callback interface; each PlaylistItem event arrives as one argument.
 */
public interface PlaylistItemListener extends EventListener {
    void onPlaylistItem(PlaylistItem playlistItem);
}
