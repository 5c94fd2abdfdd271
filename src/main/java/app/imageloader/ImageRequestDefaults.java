package app.imageloader;

import coil3.Extras;
import coil3.request.ImageRequest;
import coil3.request.ImageRequests_androidKt;
import coil3.size.SizeKt;
import coil3.transition.CrossfadeTransition;

public abstract class ImageRequestDefaults {

    public static final Extras.Key disabledKey;
    public static final Extras.Key sizeKey;

    static {
        // sizeKey holds a 4096 by 4096 size.
        sizeKey = new Extras.Key(SizeKt.Size(4096, 4096));
        disabledKey = new Extras.Key(Boolean.FALSE);
    }

    /**
     * Replaces any transition already set on the builder with a 200 ms crossfade.
     */
    public static final void applyDefaults(ImageRequest.Builder builder) {
        ImageRequests_androidKt.transitionFactory(builder, new CrossfadeTransition.Factory(200, false));
    }
}
