/*
 * Holds the player header's two image buttons under the header's root view. bind looks both up and
 * throws if either is missing.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtenix.felis.videogallery.jw.R;

/**
 * The views of the player screen's header: back and close.
 */
public final class PlayerHeaderBinding implements ViewBinding {
    private final View rootView;
    public final ImageView backButton;
    public final ImageView closeButton;

    private PlayerHeaderBinding(View rootView, ImageView backButton, ImageView closeButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.closeButton = closeButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up back, then close. id tracks the one being tried, so the exception names the missing
     * view. The root stays a plain View, so the header may be any layout type; nothing is cast.
     */
    public static PlayerHeaderBinding bind(View rootView) {
        int id = R.id.backButton;
        ImageView backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton != null) {
                return new PlayerHeaderBinding(rootView, backButton, closeButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
