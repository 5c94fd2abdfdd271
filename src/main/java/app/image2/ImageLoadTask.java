/*
 * Loads an image path into an ImageView through the image loader. Mode 0 uses the pl drawable as
 * its placeholder; every other mode uses no_img.
 */
package app.image2;

import android.view.View;
import android.widget.ImageView;

import app.loader.Callbacks;
import app.loader.ImageRequest;

import com.ixtenix.talkingginger.R;

public final class ImageLoadTask implements Runnable {

	public final int mode;
	public final String path;
	public final ImageView view;

    public ImageLoadTask(String name, ImageView view, int mode) {
    	this.mode = mode;
        this.path = name;
        this.view = view;        
    }
    
    @Override
    public final void run() {
        switch(mode) {
            case 0: {               
                String path = this.path;
                if (path == null) {
                	path = "";
                }
                ImageView view = this.view;
                // Null or empty path: only the placeholder drawable is requested, and the view's
                // visibility is left alone. Unlike the other cases, fading is not turned off here.
                if (path.isEmpty()) {
                	Callbacks callbacks = Callbacks.get();
                	new ImageRequest(callbacks, null, R.drawable.pl).loadInto(view);
                    return;
                } else {
                    // Relative paths get the asset URL prefix, so img/a.png is loaded from the
                    // app's assets. Paths that start with / or contain //, such as full URLs, are
                    // left as they are.
                    if (!path.startsWith("/") && !path.contains("//")) {
                    	path = "file:///android_asset/" + path;
                    }
                    view.setVisibility(View.VISIBLE);
                	ImageRequest i = Callbacks.get().load(path);
                	i.placeholderResId = R.drawable.pl;
                	i.fadeEnabled = false;
                    i.loadInto(view);
                }
                return;
            }
            default: {
                String path = this.path;
                if (path == null) {
                	path = "";
                }
                ImageView view = this.view;
                // Empty path: no_img serves as both the image and the placeholder, with fading
                // off.
                if (path.isEmpty()) {
                	ImageRequest i = new ImageRequest(Callbacks.get(), null, R.drawable.no_img);
                	i.fadeEnabled = false;
                	i.placeholderResId = R.drawable.no_img;
                    i.loadInto(view);
                    return;
                } else {
                    if (!path.startsWith("/") && !path.contains("//")) {
                    	path = "file:///android_asset/" + path;
                    }
                    view.setVisibility(View.VISIBLE);
                	ImageRequest i = Callbacks.get().load(path);
                	i.placeholderResId = R.drawable.no_img;
                	i.fadeEnabled = false;
                    i.loadInto(view);
                }
                return;
            }
        }
    }
    
}
