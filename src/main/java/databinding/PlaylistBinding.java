/*
 * Bundles the playlist screen's views under a ConstraintLayout root. The public constructor takes
 * views already looked up and stores them unchecked, and the toolbar comes as its own nested
 * binding with its two buttons.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The views of the playlist screen, as the screen looks them up.
 */
public final class PlaylistBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout container;
    /**
     * A nested ToolbarBinding, whose bind checks both toolbar buttons exist.
     */
    public final ToolbarBinding toolbar;
    public final RecyclerView recyclerView;
    public final TextView title;

    public PlaylistBinding(ConstraintLayout rootView, FrameLayout container, ToolbarBinding toolbar,
            RecyclerView recyclerView, TextView title) {
        this.rootView = rootView;
        this.container = container;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
