package app.videogallery.playlist;

import Nd.s;

import androidx.navigation.NavDirections;

/**
 * The navigation actions that leave the playlist screen.
 */
public final class PlaylistNavigationActions {

    public PlaylistNavigationActions(Object marker) {
    }

    /**
     * Opens the player for the media with this id.
     */
    public final NavDirections actionNavPlaylistToPlayer(String id) {
        s.f(id, "id");
        return new PlaylistToPlayerDirections(id);
    }
}
