/*
 * Clears NavigationImageLoader's shared loader, then calls loadUrl twice on one attached
 * ImageView. It checks that the first call creates the shared loader and the second call reuses
 * it.
 */
package app.imageloader2;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.image.NavigationImageLoader;
import coil3.ImageLoader;

@RunWith(RobolectricTestRunner.class)
public class ImageViewExtensionsTest {
    @Test
    public void firstLoadMakesTheSharedLoaderAndLaterLoadsReuseIt() {
        Context context = RuntimeEnvironment.getApplication();
        // Starting from null makes the first loadUrl responsible for creating the loader.
        NavigationImageLoader.INSTANCE.setImageLoader(null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView view = new ImageView(activity);
        // Coil starts a view's request only once the view is attached.
        activity.setContentView(view);

        // The data is a drawable id, btn_star is passed as the second drawable, and the last
        // argument is null.
        ImageViewExtensionsKt.loadUrl(view, android.R.drawable.btn_default, android.R.drawable.btn_star, null);
        ImageLoader shared = NavigationImageLoader.INSTANCE.getImageLoader();
        assertNotNull(shared);

        // The second call passes a URL string and 48 as the last argument.
        ImageViewExtensionsKt.loadUrl(view, "file:///android_asset/missing_icon.png", android.R.drawable.btn_star, 48);
        assertSame(shared, NavigationImageLoader.INSTANCE.getImageLoader());
        // Idling the main looper lets the posted request work run before the drawable is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The fallback is shown while the request runs.
        assertNotNull(view.getDrawable());
    }
}
