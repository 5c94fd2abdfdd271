/*
 * Holds the toolbar's two image buttons under the toolbar's root view. bind finds both and throws,
 * naming the missing id, when either is absent.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtenix.felis.videogallery.jw.R;

/**
 * The views of the video gallery's toolbar: its two buttons.
 */
public final class ToolbarBinding implements ViewBinding {
    private final View rootView;
    public final ImageView firstButton;
    public final ImageView secondButton;

    private ToolbarBinding(View rootView, ImageView firstButton, ImageView secondButton) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Tries firstButton, then secondButton. id holds the one just tried, so a failed lookup
     * reports the missing one's resource name; the root is kept uncast as a View.
     */
    public static ToolbarBinding bind(View rootView) {
        int id = R.id.firstButton;
        ImageView firstButton = ViewBindings.findChildViewById(rootView, id);
        if (firstButton != null) {
            id = R.id.secondButton;
            ImageView secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton != null) {
                return new ToolbarBinding(rootView, firstButton, secondButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
