/*
 * Bundles the player screen's views under one root. It has no inflate or bind: the public
 * constructor takes views the screen has already found, so nothing here checks them for null.
 * getRoot gives back the ConstraintLayout root.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jwplayer.pub.view.JWPlayerView;

/**
 * The views of the player screen, as the screen looks them up.
 */
public final class FragmentPlayerBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout bannerContainer;
    public final ConstraintLayout container;
    public final JWPlayerView playerView;
    /**
     * A nested binding, so the header's back and close buttons come along with this one.
     */
    public final PlayerHeaderBinding header;
    public final RecyclerView recyclerView;

    public FragmentPlayerBinding(ConstraintLayout rootView, FrameLayout bannerContainer, ConstraintLayout container,
            JWPlayerView playerView, PlayerHeaderBinding header, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.container = container;
        this.playerView = playerView;
        this.header = header;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
