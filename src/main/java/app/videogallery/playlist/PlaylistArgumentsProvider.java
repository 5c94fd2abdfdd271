/*
 * Zero-argument function that returns the PlaylistFragment's argument Bundle, or fails at once
 * with IllegalStateException if the fragment was created without arguments.
 */
package app.videogallery.playlist;

import kotlin.jvm.internal.Lambda;

import android.os.Bundle;

import com.ixtenix.felis.videogallery.jw.ui.screen.playlist.PlaylistFragment;

public final class PlaylistArgumentsProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final PlaylistFragment fragment;

    public PlaylistArgumentsProvider(PlaylistFragment playlistFragment) {
        // super(0) declares the lambda's arity as zero, matching Function0.
        super(0);
        this.fragment = playlistFragment;
    }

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
