/*
 * Builds a Coil ImageRequest through ImageRequestDefaults and RequestKeys, then reads back its
 * transition factory and its transformations.
 */
package app.imageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import coil3.request.ImageRequest;
import coil3.request.ImageRequests_androidKt;
import coil3.transition.CrossfadeTransition;
import ui.imagecache.ImageCacheKey;

@RunWith(RobolectricTestRunner.class)
public class ImageRequestDefaultsTest {
    @Test
    public void defaultsCrossfadeAndTransformationsReachCoilsRequest() {
        Context context = RuntimeEnvironment.getApplication();
        ImageRequest.Builder builder = new ImageRequest.Builder(context).data("https://example.com/icon.png");
        ImageRequestDefaults.applyDefaults(builder);
        RequestKeys.setTransformations(builder, new ImageCacheKey(context, android.R.drawable.btn_default));
        ImageRequest request = builder.build();

        assertTrue(ImageRequests_androidKt.getTransitionFactory(request) instanceof CrossfadeTransition.Factory);
        // applyDefaults sets a crossfade of 200 ms.
        assertEquals(200, ((CrossfadeTransition.Factory) ImageRequests_androidKt.getTransitionFactory(request)).getDurationMillis());
        assertEquals(1, ImageRequests_androidKt.getTransformations(request).size());
        // The single transformation's cache key is its class name, a dash, and the drawable id
        // given to ImageCacheKey, so requests with different ids are cached apart.
        assertEquals(ImageCacheKey.class.getName() + "-" + android.R.drawable.btn_default,
                ImageRequests_androidKt.getTransformations(request).get(0).getCacheKey());
    }
}
