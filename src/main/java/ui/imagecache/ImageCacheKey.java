/*
 * Coil transformation that masks an image with a drawable resource, keeping the image only where
 * the mask is opaque. The field named size holds that resource id. The cache key is the class
 * name, a dash and the id, so two instances with the same mask share a cache entry.
 */
package ui.imagecache;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import coil3.size.Size;
import coil3.transform.Transformation;

import kotlin.coroutines.Continuation;

public final class ImageCacheKey extends Transformation {
    public static final KeyFactory factory;
    public final Context context;
    public final String key;
    public final int size;
    public static final Paint srcInPaint;

    public ImageCacheKey(Context contextToGetImageFrom, int imageResource) {
        this.context = contextToGetImageFrom;
        this.size = imageResource;
        // E.g. id 42 gives "ui.imagecache.ImageCacheKey-42".
        this.key = ImageCacheKey.class.getName() + "-" + imageResource;
    }

    @Override
    public final boolean equals(Object o) {
        // Equality looks only at the resource id and ignores context, which agrees with hashCode
        // since key comes from the id alone.
        return (o instanceof ImageCacheKey ? (ImageCacheKey)o : null) != null
                && ((ImageCacheKey)o).size == this.size;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String getCacheKey() {
        return key;
    }

    /**
     * Keeps the image only where the mask drawable (the image resource) is opaque: the mask is
     * drawn first, then the image over it with SRC_IN.
     */
    @Override
    public final Object transform(Bitmap input, Size size, Continuation continuation) {
        int width = input.getWidth();
        int height = input.getHeight();
        // Output has the input's dimensions; ARGB_8888 keeps the alpha that the mask produces.
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Drawable mask = ContextCompat.getDrawable(context, this.size);
        mask.setBounds(0, 0, width, height);
        mask.draw(canvas);
        // SRC_IN scales each input pixel by the mask's alpha at that spot, so half-transparent
        // mask edges give half-transparent image edges.
        canvas.drawBitmap(input, 0f, 0f, srcInPaint);
        return output;
    }

    static {
        factory = (new KeyFactory(null));
        Paint paint = new Paint(3);
        PorterDuff.Mode porterDuffMode = PorterDuff.Mode.SRC_IN;
        paint.setXfermode(new PorterDuffXfermode(porterDuffMode));
        srcInPaint = paint;
    }
}
