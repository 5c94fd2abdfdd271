/*
 * Inflates the featured entry's layout and wraps its image view, so list holders can reach it
 * through the ViewBinding interface.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixtenix.talkingfriends.R;

/**
 * View binding for layout/featured_item: the root is the featured entry's image itself.
 */
public final class FeaturedItemBinding implements ViewBinding {
    public final ImageView image;

    public FeaturedItemBinding(ImageView image) {
        this.image = image;
    }

    public static FeaturedItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, inflate returns parent instead of the new view, so the
        // lookup below then searches within parent.
        View root = inflater.inflate(R.layout.featured_item, parent, attachToParent);
        return new FeaturedItemBinding((ImageView) root.findViewById(R.id.image));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.image;
    }
}
