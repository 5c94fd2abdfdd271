package com.zk.adengine.bitmap;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.HashSet;

// Bitmap.
public final class BitmapEntry {
    public Bitmap bitmap;
    public String key;
    public float scale;

    // Ecouteurs
    public HashSet listeners;

    // Taille.
    public int width;
    /**
     * Both are -1 while the size is unknown; hasSize requires both to be set.
     */
    public int height;

    // Definition de la taille.
    public synchronized void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    // Teste si une taille est specifiee.
    public synchronized boolean hasSize() {
        return width != -1 && height != -1;
    }

    // Obtient la largeur.
    public synchronized int getWidth() {
        return width;
    }

    // Obtient la hauteur.
    public synchronized int getHeight() {
        return height;
    }

    // Obtient le bitmap.
    public synchronized Bitmap getBitmap() {
        return bitmap;
    }

    // Definition du bitmap.
    public synchronized void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // The bitmap must not be null; the size always follows the stored bitmap.
        width = bitmap.getWidth();
        height = bitmap.getHeight();
    }

    // Libere le bitmap.
    public synchronized void recycle() {
        if (bitmap == null)
            return;

        bitmap.recycle();
        // Cleared so getBitmap reports null and a later load decodes again.
        bitmap = null;
    }

    // Notifie les ecouteurs.
    public void notifyListeners(boolean isLoaded) {
        // Callbacks run while the set is locked; entries are weak references, so cleared listeners
        // are skipped.
        synchronized (listeners) {
            for (Object obj : listeners) {
                BitmapListener listener = (BitmapListener)(((WeakReference)obj).get());
                if (listener != null)
                    listener.onBitmapLoaded(key, scale, isLoaded);
            }
        }
    }
}
