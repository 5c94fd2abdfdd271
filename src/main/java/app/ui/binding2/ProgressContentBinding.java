/*
 * Holds the four views of the sharing panel's progress block exactly as they are handed to the
 * constructor; it looks nothing up itself, so whoever builds it must pass views already found in
 * an inflated layout, and getRoot returns the RelativeLayout passed as rootView.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixtenix.talkingfriends.gui.O7ProgressBar;

/**
 * The progress part of the sharing panel: a preview image, the progress bar and its text.
 */
public final class ProgressContentBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final O7ProgressBar o7PanelProgressBar;

    @NonNull
    public final TextView progressBarText;

    public ProgressContentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView previewImage,
                                  @NonNull O7ProgressBar progressBar, @NonNull TextView progressBarText) {
        this.rootLayout = rootView;
        this.previewImage = previewImage;
        // The parameter progressBar is kept under the field name o7PanelProgressBar, so code
        // reading the bar must use that name.
        this.o7PanelProgressBar = progressBar;
        this.progressBarText = progressBarText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
