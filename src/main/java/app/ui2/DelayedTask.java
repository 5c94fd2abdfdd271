package app.ui2;

import android.os.Handler;
import android.widget.ImageView;

import media.cache.PromoImageHandler;

/**
 * Waits for a promo page's image to finish loading: once the image is done it is shown on the
 * page (as the overlay when overlay is set, else as the page image); until then it checks again
 * every 500 ms on the given handler.
 */
public final class DelayedTask implements Runnable {
    public final GestureHost page;
    public final PromoImageHandler image;
    public final Handler handler;
    public final ImageView imageView;
    public final boolean overlay;

    public DelayedTask(GestureHost page, PromoImageHandler image, Handler handler, ImageView imageView, boolean overlay) {
        this.page = page;
        this.image = image;
        this.handler = handler;
        this.imageView = imageView;
        this.overlay = overlay;
    }

    @Override
    public void run() {
        if (!image.done) {
            handler.postDelayed(this, 500L);
        } else if (overlay) {
            page.showOverlay(imageView, image, true);
        } else {
            page.loadImage(imageView, image, false);
        }
    }
}
