/*
 * Declares one argument-free playlist callback on top of EventListener.
 */
package app.player.events2;

import app.player.events.EventListener;

public interface PlaylistListener extends EventListener {
    void onPlaylistChanged();
}
