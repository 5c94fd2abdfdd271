package com.zk.adengine.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import media.cache.CachePool;
import com.zk.adengine.lk_sdk.ClockWidget;
import com.zk.adengine.lk_sdkwrapper.SdkWrapper;
import app.http.MultiPurposeHelper;

// Cache de bitmaps.
public final class BitmapCache implements BitmapListener {
    // Etat.
    public boolean destroyed, ready;

    // Decodage de bitmaps.
    public MultiPurposeHelper decoder;

    // Threads de decodage.
    public HandlerThread decodeThread;
    public DecodeHandler decodeHandler;

    // Accesseur de fichies.
    public CachePool fallbackLoader;

    // Entrees de bitmaps.
    public HashSet snapshots;
    public HashMap entries;
    public HashMap requests;
    public ArrayList entryList;
    public HashMap memorySizes;

    // Dimensions de l'ecran.
    public int screenWidth;
    public int screenHeight;

    // Niveau maximum atteignable.
    public int maxLevel;

    // Handler de la thread principale.
    public Handler handler;

    // Modele.
    public SdkWrapper sdkWrapper;

	// Construction d'une entree de bitmap.
    public static String buildKey(float scale, String key) {
        // Key and scale form the map key, e.g. "a.png" at 0.5 gives "a.png_0.5"; scale -1 gives
        // "a.png_-1.0".
        StringBuilder builder = new StringBuilder();
        builder.append(key);
        builder.append('_');
        builder.append(scale);

        return builder.toString();
    }

    // Destruction.
    public synchronized void destroy() {
        // Set first so the recycling below posts no notifications.
        destroyed = true;
        // Decoding stops before bitmaps are recycled; a decode already running recycles its own
        // result.
        stopDecodeHandler();
        recycleSnapshots();
        releaseResources();
        // Quit after cancel; messages still queued are not processed.
        decodeThread.quit();
        onDestroy();
        entries.clear();
        fallbackLoader.clear();
        // A null decoder makes decodeBitmap return null from now on.
        decoder = null;
        entryList.clear();
        memorySizes.clear();
    }

    // Liberation des ressources.
    public synchronized void releaseResources() {
        onTrimStart();
        // Drops only cached file bytes; decoded bitmaps stay.
        fallbackLoader.clear();
    }

    // Recyclage des instantanees.
    public void recycleSnapshots() {
        // Pour chaque instantanee.
        for (Object obj : snapshots) {
            BitmapSnapshot snapshot = (BitmapSnapshot)obj;

            // Si possede un bitmap.
            synchronized(snapshot) {
                // Recycled and cleared under the snapshot lock, so accessors get either the live
                // bitmap or null.
                if (snapshot.bitmap != null) {
                    snapshot.bitmap.recycle();
                    snapshot.bitmap = null;
                }
            }
        }

        // Recyclage des entrees.
        recycleEntries();
    }

    // Effacement du cache.
    public synchronized void recycleEntries() {
        // Depart de l'effacement.
        onClearStart();

        // Pour chaque entree.
        for (int i = 0; i < entryList.size(); i++) {
            // Entries stay in entries, entryList and memorySizes; only their bitmaps go, and
            // listeners get isLoaded false.
            BitmapEntry entry = (BitmapEntry)(entryList.get(i));

            // Recyclage.
            entry.recycle();
            if (!destroyed)
                handler.post(new NotifyListenersTask(this, entry.key, entry.scale, false));
        }
    }

    // Callback lors de reprise.
    public synchronized void onResume() {
    }

    // Callback de destruction.
    public synchronized void onDestroy() {
    }

    // Callback lors de demarrage d'effacement.
    public synchronized void onClearStart() {
    }

    // Callback lors du depart de liberation de ressources memoire.
    public synchronized void onTrimStart() {
    }

    // Arrete la thread de decodage.
    public synchronized void stopDecodeHandler() {
        if (decodeHandler != null) {
            decodeHandler.cancel();
            decodeHandler = null;
        }
    }

    // Decodage asynchrone.
    public synchronized void sendDecodeMessage(BitmapEntry entry, boolean prefetch) {
        // Creation de handler.
        if (decodeHandler == null) {
            // Created even before ready; nothing is sent until ready is set.
            decodeHandler = new DecodeHandler(this, decodeThread.getLooper());
        }

		// Si pas pret.
		if (!ready)
			return;

        // Envoi du message.
        int what = !prefetch ? MESSAGE_DECODE_PRIMARY : MESSAGE_DECODE_SECONDARY;
        // At most one pending message per kind and entry; repeated requests are dropped.
        if (decodeHandler.hasMessages(what, entry))
            return;

        Message message = decodeHandler.obtainMessage(what, entry);
        decodeHandler.sendMessage(message);
    }

    // Decodage d'un bitmap en memoire.
    public Bitmap decodeBitmap(float scale, String key) {
        // Taille de l'ecran si l'echelle n'est pas specifiee.
        int width = 0, height = 0;
        // Scale -1 means screen size; otherwise width and height stay 0.
        boolean sized = (scale == -1);

        if (sized) {
            synchronized(this) {
                width = screenWidth;
                height = screenHeight;
            }
        }

        // Decodage.
        Bitmap bitmap = null;

        // Any Throwable, including running out of memory, yields null.
        try {
            if (decoder != null) {
                bitmap = decoder.getCachedBitmap(key, scale, width, height, fallbackLoader.getBytes(key));
            }
        }
        // Echec du decodage.
        catch (Throwable t) {
        }

        return bitmap;
    }

	// Chargement du bitmap et renvoi des dimensions du bitmap.
	public Bitmap loadBitmap(int maxLevel, String key, float scale) {
		synchronized (this) {
            // Clamped to 0..this.maxLevel, so callers cannot ask for more than allowed.
            if (maxLevel > this.maxLevel) {
                maxLevel = this.maxLevel;
            }
            else if (maxLevel < 0) {
                maxLevel = 0;
            }
        }

		// Entree du cache.
		BitmapEntry entry = getOrCreateEntry(key, scale, true);
        // Level 0 only returns what is already decoded, possibly null.
        Bitmap bitmap = entry.getBitmap();

        // Si bitmap deja dispo.
        if (bitmap != null || maxLevel == 0)
            return bitmap;

        // Si la taille n'est pas connue.
		try {
            // Levels 1 to 3 read the file bounds once while the size is unknown; the immediate
            // level takes the size from the decoded bitmap.
            if (maxLevel != LEVEL_IMMEDIATE && !entry.hasSize()) {
                // Decodage.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(key, options);

                // Si resolution specifique a l'ecran.
                if (scale == -1) {
                    int width, height;
                    synchronized (this) {
                        width = screenWidth;
                        height = screenHeight;
                    }
                    entry.setSize(width, height);
                }

                // Resolution specifiee par l'ecran.
                else {
                    // Rounded to nearest, e.g. 301 wide at 0.5 gives 150.5 + 0.5, so 151.
                    entry.setSize((int)(options.outWidth * scale + 0.5f), (int)(options.outHeight * scale + 0.5f));
                }

                // Poids (4 octets par pixel).
                long size = entry.getWidth() * entry.getHeight() * 4L;

                // Insere l'entree dans les tables si necessaire.
                synchronized (this) {
                    // Registered once; weight is width x height x 4, e.g. 100 x 200 gives 80,000
                    // bytes.
                    if (!memorySizes.containsKey(entry)) {
                        memorySizes.put(entry, size);
                        entryList.add(entry);
                    }
                }
            }
		} catch (Exception e) {}

		// Level 2 queues a prefetch of file bytes, level 3 a background decode; level 1 only
		// measures.
		try {
			// Decodage asynchrone des instantanees.
			if (maxLevel == LEVEL_PREFETCH) {
				sendDecodeMessage(entry, true);
			}

            // Decodage asynchrone du bitmap, s'il n'est pas en cache.
			else if (maxLevel == LEVEL_BITMAP) {
				sendDecodeMessage(entry, false);
			}
        } catch (Exception e) {}

		// Decodage immediat.
		if (maxLevel == LEVEL_IMMEDIATE) {
			// Decodage du bitmap.
			Bitmap bitmap2 = decodeBitmap(scale, key);

			// Si le bitmap a ete charge.
			if (bitmap2 != null) {
				// Decoded on the caller's thread; listeners are still notified on the main
				// handler.
				entry.setBitmap(bitmap2);

				// Poids.
				long size = entry.getWidth() * entry.getHeight() * 4L;

				// Insere l'entree dans les tables si necessaire.
				synchronized (this) {
					if (!memorySizes.containsKey(entry)) {
						memorySizes.put(entry, size);
						entryList.add(entry);
					}
				}
				if (!destroyed)
					handler.post(new NotifyListenersTask(this, key, scale, true));
			}
		}

        return entry.getBitmap();
    }

    // Creation ou obtention d'une entree.
    public synchronized BitmapEntry getOrCreateEntry(String key, float scale, boolean create) {
        // One file at two scales gives two separate entries.
        String skey = buildKey(scale, key);
        BitmapEntry entry = (BitmapEntry)entries.get(skey);

        if (create && entry == null) {
            entry = new BitmapEntry();
            // -1 marks the size unknown, as hasSize checks.
            entry.width = -1;
            entry.height = -1;
            entry.listeners = new HashSet();
            entry.key = key;
            entry.scale = scale;
            entries.put(skey, entry);
        }

        // Null when create is false and no entry exists.
        return entry;
    }

    // Notification lorsqu'une image a ete chargee.
    @Override
    public void onBitmapLoaded(String key, float scale, boolean isLoaded) {
		// Si le bitmap n'a pas ete charge.
		if (!isLoaded)
			return;

		try {
			// Si la vue ne fait plus partie du modele.
			String skey = buildKey(scale, key);
			// Only keys present in requests refresh views; any failure is ignored.
			BitmapRequestListener listener = (BitmapRequestListener)requests.get(skey);
			if (listener == null)
				return;

			// Rafraichissement forcé de la vue.
            HashSet views = (HashSet)(((ClockWidget)sdkWrapper.engine.widget).m_bitmapProviders.get(listener));
            // Views bound to this provider are invalidated so they redraw with the new bitmap.
            if (views != null) {
                for (Object obj : views) {
                    ((View)obj).invalidate();
                }
            }
		} catch (Exception e) {
		}
    }

    //region Messages.
	// Messages.
    /* package */ static final int MESSAGE_DECODE_SECONDARY = 0;
    /* package */ static final int MESSAGE_DECODE_PRIMARY = 1;
    //endregion

	// Niveaux de chargement.
    /* package */ static final int LEVEL_PREFETCH = 2;
    /* package */ static final int LEVEL_BITMAP = 3;
    /* package */ static final int LEVEL_IMMEDIATE = 4;
}
