package binding;

import android.view.View;

import com.jwplayer.pub.view.JWPlayerView;

/**
 * The views of the cinema screen (layout fragment_cinema): the loading view, which the screen shows
 * or hides, the player view the video plays in, and the error text shown when the video can't be
 * loaded.
 */
public final class CinemaBinding {
    public final View loadingView;
    public final JWPlayerView playerView;
    public final View errorView;

    public CinemaBinding(View loadingView, JWPlayerView playerView, View errorView) {
        this.loadingView = loadingView;
        this.playerView = playerView;
        this.errorView = errorView;
    }
}
