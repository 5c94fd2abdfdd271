package ui.imagecache;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import cache.CacheKey;

public final class ImageCacheKey extends CacheKey {
    public static final KeyFactory factory;
    public final Context context;
    public final String key;
    public final int size;
    public static final Paint srcInPaint;

    public ImageCacheKey(Context contextToGetImageFrom, int imageResource) {
        this.context = contextToGetImageFrom;
        this.size = imageResource;
        this.key = ImageCacheKey.class.getName() + "-" + imageResource;
    }

    @Override
    public final boolean equals(Object o) {
        // Only size, the image resource, is compared. Keys built from different contexts with the
        // same resource are equal.
        return (o instanceof ImageCacheKey ? (ImageCacheKey)o : null) != null
                && ((ImageCacheKey)o).size == this.size;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, since key is built only from the resource id.
        return this.key.hashCode();
    }

    static {
        factory = (new KeyFactory(null));
        // Flag 3 is ANTI_ALIAS_FLAG (1) plus FILTER_BITMAP_FLAG (2).
        Paint paint = new Paint(3);
        PorterDuff.Mode porterDuffMode = PorterDuff.Mode.SRC_IN;
        paint.setXfermode(new PorterDuffXfermode(porterDuffMode));
        srcInPaint = paint;
    }
}
