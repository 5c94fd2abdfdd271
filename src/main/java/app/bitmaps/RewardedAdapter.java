package app.bitmaps;

import android.graphics.Bitmap;

/**
 * Gives the bitmap for a request: from the cache at once, or null while it is still loading.
 */
public interface RewardedAdapter {

    Bitmap loadBitmap(BitmapRequest request);
}
