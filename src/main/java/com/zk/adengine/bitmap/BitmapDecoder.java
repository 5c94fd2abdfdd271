package com.zk.adengine.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.lang.ref.WeakReference;

import media.cache.CachePool;

// Decodage de bitmap.
public final class BitmapDecoder {
    public String key;
    public float scale;
    public int width, height;

    // Bitmap en cache memoire.
    public WeakReference cachedBitmap;

	// Decode a partir de donnees image.
	public synchronized Bitmap decode(byte[] bytes) {
		// Si bitmap en cache.
		if (cachedBitmap != null) {
			// A cached bitmap that is alive and not recycled wins; bytes are then ignored.
			Bitmap bitmap = (Bitmap)(cachedBitmap.get());
			if (bitmap != null && !bitmap.isRecycled())
				return bitmap;
		}

		// Si echec de chargement.
		if (bytes == null)
			return null;

		// Decodage.
		Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

		// Sauvetage si necessaire.
		if (bitmap == null) {
			CachePool cache = new CachePool(2);
			bytes = cache.getBytes(key);
			bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		}

        // Si echec du decodage.
        if (bitmap == null)
            return null;

		// Si taille specifique.
		if (scale != -1 && (width != 480 || height != 854)) {
			// Factor scaling, e.g. 200x100 at 0.5 gives 100x50; a factor of 1 keeps the decoded
			// bitmap.
			if (scale != 1) {
				Matrix matrix = new Matrix();
				matrix.postScale(scale, scale);
				Bitmap oldBitmap = bitmap;
				bitmap = Bitmap.createBitmap(oldBitmap, 0, 0, oldBitmap.getWidth(), oldBitmap.getHeight(), matrix, true);
				oldBitmap.recycle();
			}
		}
		else if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
			// Otherwise resize to exactly width by height, only when the size differs.
			Bitmap oldBitmap = bitmap;
			bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
			oldBitmap.recycle();
		}

		// Cache.
		cachedBitmap = new WeakReference(bitmap);

		// Not null here: the local still holds the bitmap strongly.
		return (Bitmap)(cachedBitmap.get());
	}
}
