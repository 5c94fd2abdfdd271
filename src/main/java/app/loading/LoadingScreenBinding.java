/*
 * View binding for the loading screen. It holds a ConstraintLayout root along with the screen's
 * image views, outline title text and progress bar, and returns the root through getRoot.
 */
package app.loading;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixtenix.felis.loadingscreen.core.ui.OutlineTextView;
import com.ixtenix.felis.loadingscreen.core.ui.ProgressBarView;

public final class LoadingScreenBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView logoImage;
    public final ImageView backgroundImage;

    public final ImageView iconImage;
    public final ImageView overlayImage;
    public final OutlineTextView titleText;
    public final ProgressBarView progressBar;

    /**
     * Only stores the references it is given; it neither inflates nor null-checks the views, so
     * whoever builds it must supply the matching views.
     */
    public LoadingScreenBinding(ConstraintLayout rootView, ImageView logoImage, ImageView backgroundImage, ImageView iconImage, ImageView overlayImage, OutlineTextView titleText, ProgressBarView progressBar) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.backgroundImage = backgroundImage;
        this.iconImage = iconImage;
        this.overlayImage = overlayImage;
        this.titleText = titleText;
        this.progressBar = progressBar;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the same ConstraintLayout on every call.
        return rootView;
    }
}
