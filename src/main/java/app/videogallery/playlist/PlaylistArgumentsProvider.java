package app.videogallery.playlist;

import Nd.t_2;

import android.os.Bundle;

import com.ixtenix.felis.videogallery.jw.ui.screen.playlist.PlaylistFragment;

public final class PlaylistArgumentsProvider extends t_2 implements Md.a_2 {
    public final PlaylistFragment fragment;

    public PlaylistArgumentsProvider(PlaylistFragment playlistFragment) {
        super(0);
        this.fragment = playlistFragment;
    }

    /**
     * Returns the fragment's arguments Bundle; throws IllegalStateException when the fragment has
     * no arguments.
     */
    @Override
    public Object invoke() {
        PlaylistFragment fragment = this.fragment;
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException("Fragment " + fragment + " has null arguments");
    }
}
