package app.loader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * One image for one view, loaded with Glide: from the path when there is one, else the drawable
 * resource. The placeholder shows while it loads; the image fades in unless fading is off.
 */
public final class ImageRequest {
    public final Callbacks callbacks;
    public final String path;
    public final int resourceId;
    public int placeholderResId;
    public boolean fadeEnabled = true;

    public ImageRequest(Callbacks callbacks, String path, int resourceId) {
        this.callbacks = callbacks;
        this.path = path;
        this.resourceId = resourceId;
    }

    public void loadInto(ImageView view) {
        RequestManager glide = Glide.with(view);
        RequestBuilder<Drawable> request = path != null ? glide.load(path) : glide.load(resourceId);
        if (placeholderResId != 0) {
            request = request.placeholder(placeholderResId);
        }
        if (fadeEnabled) {
            request = request.transition(DrawableTransitionOptions.withCrossFade());
        } else {
            request = request.dontAnimate();
        }
        request.into(view);
    }
}
