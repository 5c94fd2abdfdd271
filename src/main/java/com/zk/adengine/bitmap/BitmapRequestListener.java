/*
 * Ties one key and scale to a BitmapCache entry. The constructor calls loadBitmap at level 1 and
 * then adds a weak reference to itself to the entry's listeners. Load notifications then reach
 * cache.onBitmapLoaded. The size getters read that entry from the cache map. getBitmap asks for
 * level 0, which only returns what is already decoded.
 */
package com.zk.adengine.bitmap;

import android.graphics.Bitmap;

import com.zk.adengine.lk_interfaces.BitmapProvider;

import java.lang.ref.WeakReference;

// Ecouteur d'une requete sur un bitmap.
public final class BitmapRequestListener implements BitmapProvider, BitmapListener {
    // Cache de bitmaps.
    public final BitmapCache cache;
    public final String key;
    public final float scale;

    // Constructeur.
    public BitmapRequestListener(BitmapCache cache, String key, float scale) {
        // Enregistrements des parametres.
        this.cache = cache;
        this.key = key;
        this.scale = scale;

        // Chargement du fichier image dans le cache memoire.
        cache.loadBitmap(1, key, scale);

        // Enregistre comme ecouteur.
        BitmapEntry entry = cache.getOrCreateEntry(key, scale, true);
        // Locks the same set that NotifyListenersTask rebuilds and notifyListeners walks, so
        // registration cannot interleave with them.
        synchronized (entry.listeners) {
            // The scan keeps this listener in the set at most once.
            for (Object obj : entry.listeners) {
                if (((WeakReference)obj).get() == this)
                    return;
            }

            entry.listeners.add(new WeakReference(this));
        }
    }

    @Override
    public int getHeight() {
        BitmapEntry entry;
        // entries is a plain HashMap shared with getOrCreateEntry, so it is read under the cache
        // lock.
        synchronized (cache) {
            String skey = BitmapCache.buildKey(scale, key);
            entry = (BitmapEntry)cache.entries.get(skey);
        }
        // The value stays -1 until loadBitmap has measured the image or a bitmap has been set.
        return entry.getHeight();
    }

    @Override
    public int getWidth() {
        BitmapEntry entry;
        synchronized (cache) {
            String skey = BitmapCache.buildKey(scale, key);
            entry = (BitmapEntry)cache.entries.get(skey);
        }
        return entry.getWidth();
    }

    @Override
    public Bitmap getBitmap() {
        // With level 0, loadBitmap returns the entry's current bitmap, or null, without measuring
        // or decoding.
        return cache.loadBitmap(0, key, scale);
    }

	@Override
	public void onBitmapLoaded(String key, float scale, boolean isLoaded) {
		cache.onBitmapLoaded(key, scale, isLoaded);
	}
}
