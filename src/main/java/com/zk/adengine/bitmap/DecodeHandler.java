/*
 * Handles, on the decode thread's looper, the messages queued by BitmapCache.sendDecodeMessage,
 * each carrying a BitmapEntry. A primary message decodes the bitmap, stores it in the entry and
 * posts a NotifyListenersTask to the cache's main handler. A secondary message only reads the file
 * bytes through fallbackLoader. requestDelay makes the next message pause before it runs, and
 * cancel stops later work.
 */
package com.zk.adengine.bitmap;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

// Decodage de bitmap.
public final class DecodeHandler extends Handler {
    // Champs.
    public final BitmapCache cache;
    /**
     * These flags are read without the lock in handleMessage, hence volatile.
     */
    public volatile boolean cancelled = false;
    public volatile boolean waiting = false;
    public volatile long delay = 0;

    // Constructeur.
    public DecodeHandler(BitmapCache cache, Looper looper) {
        super(looper);
        this.cache = cache;
    }

    // Annule.
    public synchronized void cancel() {
        cancelled = true;
        // Wakes a message blocked in wait. Primary messages still queued are not removed, but they
        // return at the cancelled check.
        resume();
        removeMessages(BitmapCache.MESSAGE_DECODE_SECONDARY);
    }

    // Demande une pause.
    public synchronized void requestDelay() {
        waiting = true;
        // Time in milliseconds that the next message may block.
        delay = 300;
    }

    // Reprise en arriere-plan.
    public synchronized void resume() {
        waiting = false;
        notify();
    }

    // Decodage d'un bitmap.
    @Override
    public void handleMessage(Message message) {
        // Si annule.
        if (cancelled)
            return;

        // Attente eventuelle.
        synchronized(this) {
            if (waiting) {
                try {
                    // wait releases the monitor, so resume or cancel can enter, notify and end the
                    // pause early.
                    wait(delay);
                }
                catch (InterruptedException e) {}
                // Reset so that one requestDelay pauses only one message.
                waiting = false;
            }
        }

        // Si annule.
        if (cancelled)
            return;

        // Entree.
        BitmapEntry entry = (BitmapEntry)(message.obj);

        // Si deja un bitmap.
        if (entry.getBitmap() != null)
            return;

        // Si prefetch, chargement des octets du fichier.
        if (message.what == BitmapCache.MESSAGE_DECODE_SECONDARY) {
            // The returned bytes are discarded here.
            cache.fallbackLoader.getBytes(entry.key);
        }

        // Sinon, decodage.
        else {
            Bitmap bitmap = cache.decodeBitmap(entry.scale, entry.key);

            if (bitmap != null) {
                // Si annule pendant le decodage.
                if (cancelled) {
                    // The bitmap is never stored, so it is recycled here after a cancel that
                    // arrived during decoding.
                    bitmap.recycle();
                    return;
                }

                entry.setBitmap(bitmap);
                if (!cache.destroyed)
                    cache.handler.post(new NotifyListenersTask(cache, entry.key, entry.scale, true));
            }
        }
    }
}
