package bitmap;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

/**
 * Decoding options for the game views' bitmaps.
 */
public final class BitmapOptionsFactory {
    private BitmapOptionsFactory() {
    }

    /**
     * Fresh options with the platform defaults; callers set what they need on them.
     */
    public static BitmapFactory.Options createDefaultOptions() {
        return new BitmapFactory.Options();
    }

    /**
     * Reads only the size of the resource's image into outWidth and outHeight, without decoding
     * its pixels.
     */
    public static BitmapFactory.Options readBounds(Resources resources, int resId) {
        BitmapFactory.Options options = createDefaultOptions();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resId, options);
        return options;
    }
}
