package com.zk.adengine.bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;

// Envoi de notifications d'ecouteurs.
public final class NotifyListenersTask implements Runnable {
    // Champs.
    public final BitmapCache cache;
    public final String key;
    public final float scale;
    public final boolean isLoaded;

    // Constructeur.
	public NotifyListenersTask(BitmapCache cache, String key, float scale, boolean isLoaded) {
		this.cache = cache;
		this.key = key;
		this.scale = scale;
		this.isLoaded = isLoaded;
	}

	// Execution de la tache.
    @Override
    public void run() {
		// Ignore s'il faut.
		if (cache.destroyed)
			return;

		// Si pas d'ecouteurs.
		BitmapEntry entry = cache.getOrCreateEntry(key, scale, false);
		// create is false, so a notification never adds an entry; null means no entry exists.
		if (entry == null)
			return;

		// On enleve d'abord tous les pointeurs faibles qui sont nuls.
        int count;
		synchronized (entry.listeners) {
			// Rebuild the set without cleared references, under the same lock notifyListeners
			// uses.
			HashSet listeners = new HashSet();
			Iterator iterator = entry.listeners.iterator();
			while (iterator.hasNext()) {
				Reference reference = (WeakReference)iterator.next();
				if (reference.get() != null)
					listeners.add(reference);
			}

			entry.listeners.clear();
			entry.listeners.addAll(listeners);

			// The set can still lose listeners before notifying; notifyListeners skips those.
			count = entry.listeners.size();
		}

        // Si aucun a notifier.
        if (count == 0)
            return;

		// Notification.
		entry.notifyListeners(isLoaded);
    }
}
