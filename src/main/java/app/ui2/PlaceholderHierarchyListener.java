/*
 * Keeps a placeholder view's visibility in step with its children: adding a child makes it
 * visible, and removing one hides it with GONE once no children remain.
 */
package app.ui2;

import android.view.View;
import android.view.ViewGroup;

import com.ixtenix.promo.news.ui.SoftViewPlaceholderView;

import java.util.Objects;

public final class PlaceholderHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final SoftViewPlaceholderView placeholderView;

    public PlaceholderHierarchyListener(SoftViewPlaceholderView placeholderView) {
        this.placeholderView = placeholderView;
    }

    @Override
    public final void onChildViewAdded(View parent, View child) {
        Objects.toString(parent);
        Objects.toString(child);
        // isShown is also false when an ancestor is hidden, so VISIBLE is set in that case too.
        if (!this.placeholderView.isShown()) {
            this.placeholderView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onChildViewRemoved(View parent, View child) {
        Objects.toString(parent);
        Objects.toString(child);
        if (this.placeholderView.getChildCount() <= 0) {
            this.placeholderView.setVisibility(View.GONE);
        }
    }
}
