/*
 * Navigation action from the playlist screen to the player that carries one id. getActionId
 * returns R.id.actionNavPlaylistToPlayer, and getArguments puts the id into a Bundle under the key
 * "id". equals and hashCode depend on the id alone, so two instances with the same id compare
 * equal. toString prints, for example, ActionNavPlaylistToPlayer(id=abc).
 */
package app.videogallery.playlist;

import Nd.s;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.ixtenix.felis.videogallery.jw.R;

public final class PlaylistToPlayerDirections implements NavDirections {
    private final int actionId = R.id.actionNavPlaylistToPlayer;
    public final String id;

    public PlaylistToPlayerDirections(String id) {
        s.f(id, "id");
        this.id = id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaylistToPlayerDirections)) {
            return false;
        }
        PlaylistToPlayerDirections playlistToPlayerDirections = (PlaylistToPlayerDirections) other;
        return s.a(this.id, playlistToPlayerDirections.id);
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        // A new Bundle on each call, so a caller that changes the returned arguments does not
        // affect this object or later calls.
        Bundle bundle = new Bundle();
        bundle.putString("id", this.id);
        return bundle;
    }

    @Override
    public final int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ActionNavPlaylistToPlayer(id=");
        String id = this.id;
        stringBuilder.append(id);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
