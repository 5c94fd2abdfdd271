/*
 * View binding that pairs a ConstraintLayout root with an ImageView. getRoot exposes the root as
 * the View to place on screen, while imageView gives direct access to the picture without a view
 * lookup.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageItemBinding implements ViewBinding {
    public final ImageView imageView;
    public final ConstraintLayout rootView;

    public ImageItemBinding(ConstraintLayout rootView, ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
