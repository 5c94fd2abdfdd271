/*
 * Chooses which of an AdContainerView's two label slots shows, based on how the given group is
 * constrained in a ConstraintLayout, and records the choice in isCollapsed.
 */
package adlayout;

import Nd.s;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class AdLayoutUtils {

    public static final void updateVisibility(ViewGroup viewGroup, AdContainerView adContainerView, boolean z) {
        ViewGroup.LayoutParams layoutParams;
        s.f(adContainerView, "container");

        ConstraintLayout.LayoutParams layoutParams2 = null;
        if (viewGroup != null) {
            layoutParams = viewGroup.getLayoutParams();
        } else {
            layoutParams = null;
        }
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            layoutParams2 = (ConstraintLayout.LayoutParams) layoutParams;
        }
        // 0 is ConstraintLayout's parent id, so this branch runs when the group's bottom is tied
        // to its parent's bottom. A null group, or layout params of any other type, falls through
        // to the labelContainer branch.
        if (layoutParams2 != null && layoutParams2.bottomToBottom == 0) {
            adContainerView.labelContainer.setVisibility(View.GONE);
            adContainerView.isCollapsed = false;
            // When z is true, the slot that would be shown keeps its current visibility, but the
            // other slot is still hidden. For example, an anchored group with z true hides
            // labelContainer and leaves closeContainer unchanged.
            if (!z) {
                adContainerView.closeContainer.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        adContainerView.closeContainer.setVisibility(View.GONE);
        adContainerView.isCollapsed = true;
        if (!z) {
            adContainerView.labelContainer.setVisibility(View.VISIBLE);
        }
    }
}
