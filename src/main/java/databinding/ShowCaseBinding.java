/*
 * Bundles the showcase screen's container, toolbar and list under a ConstraintLayout root. The
 * constructor stores them unchecked, and the toolbar is a nested binding.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The views of the showcase screen, as the screen looks them up.
 */
public final class ShowCaseBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout container;
    public final ToolbarBinding toolbar;
    public final RecyclerView recyclerView;

    public ShowCaseBinding(ConstraintLayout rootView, FrameLayout container, ToolbarBinding toolbar,
            RecyclerView recyclerView) {
        this.rootView = rootView;
        this.container = container;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
