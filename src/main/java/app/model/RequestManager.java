/*
 * Bundles several separate roles behind four untyped fields: a score board loaded from SQLite, a
 * keyed map of reference items that are released to a handler, a background task started on a
 * single-thread executor, and a tracker that holds duplicate requests for the same cache key while
 * one is in flight. Each constructor fills the fields with different types, and each instance
 * method casts them to the types it needs. So a method works only on an instance whose fields were
 * filled with those types, either by a constructor or by a caller using the empty constructor.
 * In-flight tracking runs in order: holdIfInFlight when a request starts, then deliverWaiting or
 * sendNextWaiting once it finishes.
 */
package app.model;

import app.dispatch.DispatchRunnable;

import components.Component;
import components.ExtraComponent;
import components.PrimaryComponent;
import components.QueueComponent;
import components.StoreComponent;
import components.TrackedComponent;

import app.tasks.TaskRunnable;

import app.news.NewsTask;

import requests.FrameBuffers;
import com.android.volley.Cache;
import com.android.volley.VolleyLog;

import talbevio.ButtonHandler;
import talbevio.ButtonLoadCallback;
import talbevio.TalbeVioManager;

import media.cache.DownloadCallback;

import resources.ConfigApi;
import resources.PoolThreadFactory;
import resources.ReferenceItem;
import resources.ReleaseHandler;

import app.http.ProxyAdapter;

import threading.TaskPoster;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.google.android.gms.internal.atv_ads_framework.s0;
import com.ixtenix.talkingginger.Main;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.PriorityBlockingQueue;

/** @noinspection ALL*/
public final class RequestManager {
    /**
     * Read once without locking by getInstance. Being volatile, a thread that sees it non-null
     * also sees the fully built instance.
     */
    public static volatile RequestManager cachedInstance;

    /**
     * The meaning depends on the constructor. For example, holdIfInFlight needs primary to be a
     * HashMap of cache key to waiting list, but the int constructor stores an Executor there, and
     * the cast would then throw ClassCastException.
     */
    public Object queue, primary, store, pending;

    public RequestManager(Object primary, Object store, Object queue, Object pending) {
        this.primary = primary;
        this.store = store;
        this.queue = queue;
        this.pending = pending;
    }

    /**
     * Adds the seventeen components to out in parameter order, then keeps the ones that are
     * TrackedComponent, in the same order, as pending. extraComponent and the numbered components
     * are not stored in any field.
     */
    public RequestManager(Component first, Component second, PrimaryComponent primaryComponent, Component third, Component fourth, Component fifth, Component sixth, StoreComponent storeComponent, QueueComponent queueComponent, ExtraComponent extraComponent, Component seventh, Component eighth, Component ninth, Component tenth, Component eleventh, Component twelfth, Component thirteenth, ArrayList out) {
        ArrayList all = new ArrayList();
        this.primary = primaryComponent;
        this.store = storeComponent;
        this.queue = queueComponent;
        ArrayList tracked = new ArrayList();
        all.add(first);
        all.add(second);
        all.add(primaryComponent);
        all.add(third);
        all.add(fourth);
        all.add(fifth);
        all.add(sixth);
        all.add(storeComponent);
        all.add(queueComponent);
        all.add(extraComponent);
        all.add(seventh);
        all.add(eighth);
        all.add(ninth);
        all.add(tenth);
        all.add(eleventh);
        all.add(twelfth);
        all.add(thirteenth);
        Iterator iterator = all.iterator();
        while (iterator.hasNext()) {
            Component component = (Component) iterator.next();
            out.add(component);
            if (component instanceof TrackedComponent) {
                tracked.add(component);
            }
        }
        this.pending = tracked;
    }

    public RequestManager(Main main) {
        String[] columns = {"PK", "SCORE_TIME", "DATE"};
        this.queue = columns;
        DatabaseHelper databaseHelper = new DatabaseHelper(main, "scoreboard", null, 1, 0);
        this.store = databaseHelper;
        this.primary = databaseHelper.getWritableDatabase();
        TreeSet treeSet = new TreeSet();
        // Rows come back sorted by SCORE_TIME ascending. Each row becomes a ComparableTimestamp
        // with PK as createdAt and SCORE_TIME as sortKey, and the TreeSet keeps only one entry
        // among any that compare equal.
        Cursor query = ((SQLiteDatabase) this.primary).query("SCORE_BOARD", columns, null, null, null, null, "SCORE_TIME");
        for (query.moveToFirst(); !query.isAfterLast(); query.moveToNext()) {
            ComparableTimestamp comparableTimestamp = new ComparableTimestamp();
            comparableTimestamp.createdAt = query.getLong(0);
            comparableTimestamp.sortKey = query.getLong(1);
            new Date(query.getLong(2));
            treeSet.add(comparableTimestamp);
        }
        query.close();
        this.pending = treeSet;
        ((DatabaseHelper) this.store).close();
    }

    /**
     * Fills every field before starting the task, because the task runs on another thread and
     * receives this instance.
     */
    public RequestManager(int mode) {
        // Every mode value reaches the default branch, so the argument does not change what is
        // built.
        switch (mode) {
            default:
                Executor executor = Executors.newSingleThreadExecutor(new PoolThreadFactory(0));
                this.store = new HashMap<>();
                this.queue = new ReferenceQueue();
                this.primary = executor;
                TaskRunnable task = new TaskRunnable(this, 12);
                executor.execute(task);
        }
    }

    /**
     * Left empty; the caller fills the fields itself.
     */
    public RequestManager() {
    }

    /**
     * A null task is ignored. Otherwise its target and argument are cast and wrapped in a
     * DispatchRunnable, which is handed to TaskPoster instead of being run on the calling thread.
     */
    public static void dispatchCallback(NewsTask bannerCache, ButtonHandler button) {
        if (bannerCache == null) {
            return;
        }
        TalbeVioManager dispatcher = (TalbeVioManager) bannerCache.target;
        DispatchRunnable task = new DispatchRunnable(dispatcher, 6, (s0) bannerCache.argument, button);
        TaskPoster.post(task);
    }

    /**
     * Double-checked creation: the unlocked read serves every call after the first. The Main
     * argument is used only by the call that finds no instance, and later arguments are ignored.
     */
    public static RequestManager getInstance(Main instance) {
        RequestManager cachedInstance = RequestManager.cachedInstance;

        if (cachedInstance != null)
            return cachedInstance;

        synchronized (RequestManager.class) {
            if (RequestManager.cachedInstance == null) {
                RequestManager.cachedInstance = new RequestManager(instance);
            }
        }
        return RequestManager.cachedInstance;
    }

    /**
     * Uses the same row mapping as the loop in the Main constructor. The cursor must already sit
     * on a row whose columns are in PK, SCORE_TIME, DATE order.
     */
    public static ComparableTimestamp readEntry(Cursor cursor) {
        ComparableTimestamp comparableTimestamp = new ComparableTimestamp();

        comparableTimestamp.createdAt = cursor.getLong(0);
        comparableTimestamp.sortKey = cursor.getLong(1);
        new Date(cursor.getLong(2));

        return comparableTimestamp;
    }

    /**
     * Needs queue to be a ReferenceQueue and store a HashMap, as the int constructor sets them.
     * When the key already had an item, the old item's holder is nulled and the item cleared, so
     * only the newest item keeps a resource.
     */
    public synchronized void cacheResource(Key weakReference, ConfigApi resource) {
        ReferenceQueue queue = (ReferenceQueue) this.queue;
        HashMap map = (HashMap) this.store;
        ReferenceItem referenceItem = new ReferenceItem(weakReference, resource, queue);
        ReferenceItem referenceItem2 = (ReferenceItem) map.put(weakReference, referenceItem);
        if (referenceItem2 != null) {
            referenceItem2.holder= null;
            referenceItem2.clear();
        }
    }

    public void enqueue(ButtonHandler button, NewsTask bannerCache, boolean safeProcess) {
        // Unlocked fast path. If the button is not pending, nothing is created.
        if (!button.isPending(safeProcess)) {
            return;
        }
        ButtonLoadCallback callback = new ButtonLoadCallback(this, button, bannerCache);
        boolean match;
        // Rechecked while holding the button's lock, because its state may change between the
        // first check and registration.
        synchronized (button) {
            match = button.isPending(safeProcess);
            if (match) {
                DownloadCallback callbackRegistration = new DownloadCallback(button, callback, 1);
                button.state.prepare(callbackRegistration, safeProcess);
            }
        }

        // When the button stopped pending before registration, the callback is started and
        // cancelled at once, outside the lock.
        if (!match) {
            callback.onStart();
            callback.onCancel();
        }
    }

    public void release(ReferenceItem referenceItem) {
        Resource holder;
        synchronized (this) {
            ((HashMap) this.store).remove(referenceItem.key);
            if (!referenceItem.valid) {
                return;
            }
            holder = referenceItem.holder;
            if (holder == null) {
                return;
            }
        }

        // Built and delivered after the lock is released, so the handler's callback never runs
        // while this instance is locked. pending must be a ReleaseHandler.
        ConfigApi configApi = new ConfigApi(holder, true, false, referenceItem.key, (ReleaseHandler) this.pending);
        ((ReleaseHandler) this.pending).onReleased(referenceItem.key, configApi);
    }

    /**
     * Returns true when another request with the same cache key is already in flight and this one
     * was parked. Example: request A for key k finds no entry, so the map becomes {k: null} and
     * the call returns false. Request B for k then finds the key, and the map becomes {k: [B]} and
     * the call returns true.
     */
    public synchronized boolean holdIfInFlight(FrameBuffers frameBuffers) {
        String str = frameBuffers.cacheKey;
        if (((HashMap) this.primary).containsKey(str)) {
            List list = (List) ((HashMap) this.primary).get(str);
            // A null value means the key is in flight with no waiters yet, so the first waiter
            // creates the list.
            if (list == null) {
                list = new ArrayList();
            }
            frameBuffers.addMarker("waiting-for-response");
            list.add(frameBuffers);

            ((HashMap) this.primary).put(str, list);
            if (VolleyLog.DEBUG) {
                VolleyLog.d("Request for cacheKey=%s is in flight, putting on hold.", str);
            }
            return true;
        }
        ((HashMap) this.primary).put(str, null);
        frameBuffers.attach(this);
        if (VolleyLog.DEBUG) {
            VolleyLog.d("new request, sending to network %s", str);
        }
        return false;
    }

    public synchronized void sendNextWaiting(FrameBuffers frameBuffers) {
        String str = frameBuffers.cacheKey;
        // Removing the entry first means that with no waiters, or an empty list, the key is no
        // longer in flight. Example: {k: [B, C]} resends B and leaves {k: [C]}, while {k: []}
        // simply drops k.
        List list = (List) ((HashMap) this.primary).remove(str);
        if (list != null && !list.isEmpty()) {
            if (VolleyLog.DEBUG) {
                VolleyLog.v("%d waiting requests for cacheKey=%s; resend to network", list.size(), str);
            }
            FrameBuffers frameBuffers2 = (FrameBuffers) list.remove(0);
            ((HashMap) this.primary).put(str, list);
            frameBuffers2.attach(this);
            com.android.volley.CacheDispatcher cacheDispatcher = (com.android.volley.CacheDispatcher) this.queue;
            if (cacheDispatcher != null) {
                // Needs queue to be a CacheDispatcher and pending a PriorityBlockingQueue. The
                // resent waiter is queued only when both are present.
                BlockingQueue priorityBlockingQueue = (PriorityBlockingQueue) this.pending;
                if (priorityBlockingQueue != null) {
                    try {
                        priorityBlockingQueue.put(frameBuffers2);
                    } catch (InterruptedException e) {
                        VolleyLog.d("Couldn't add request to queue. %s", e.toString());
                        // Restores the interrupt flag, then tells the dispatcher to quit.
                        Thread.currentThread().interrupt();
                        cacheDispatcher.quit();
                    }
                }
            }
        }
    }

    /**
     * Waiters share a response only when its cache entry has not expired. With ttl = now - 1
     * the entry counts as expired, and just the next waiter is resent.
     */
    public void deliverWaiting(FrameBuffers frameBuffers, com.android.volley.Response networkResponse) {
        Object value = networkResponse.cacheEntry;
        if (value != null) {
            Cache.Entry cacheEntry = (Cache.Entry) value;
            // Example: with ttl set to now plus 60000 ms, waiters B and C for key k each receive
            // this same response and k leaves the map.
            if (cacheEntry.ttl >= System.currentTimeMillis()) {
                String str = frameBuffers.cacheKey;
                List<FrameBuffers> list;
                // Only the removal is locked, so delivery through the ProxyAdapter in store runs
                // without holding this instance.
                synchronized (this) {
                    list = (List) ((HashMap) this.primary).remove(str);
                }
                // With no entry for the key there is nobody to notify, and the method returns
                // without resending.
                if (list != null) {
                    if (VolleyLog.DEBUG) {
                        VolleyLog.v("Releasing %d waiting requests for cacheKey=%s.", list.size(), str);
                    }
                    for (FrameBuffers frameBuffers2 : list) {
                        ProxyAdapter proxyAdapter = (ProxyAdapter) this.store;
                        proxyAdapter.enqueueRequest(frameBuffers2, networkResponse, null);
                    }
                    return;
                }
                return;
            }
        }
        // Reached when the response has no cache entry or it has expired. Then only the next
        // waiter goes back to the network.
        sendNextWaiting(frameBuffers);
    }
}
