/*
 * Keeps listeners per integer event id in a map held inside an AdapterHolder, and post delivers an
 * object synchronously to each listener for that id. Every operation first checks that it runs on
 * the looper thread that created the bus, so one thread must create and use it.
 */
package app.event;

import android.os.Handler;

import app.ads.AdapterHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class EventBus {

    public static EventBus instance;
    public final Handler handler;
    public final AdapterHolder listenerStore;

    public static EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus(); //NOSONAR
        }
        return instance;
    }

    public EventBus() {
        // The no-argument Handler binds to the calling thread's Looper, which must exist; that
        // thread becomes the only one checkThread accepts.
        handler = new Handler();
        listenerStore = new AdapterHolder(13);
    }

    public void addListener(int eventId, EventListener listener) {
        checkThread();
        // Expects the holder's delegate to be a HashMap from event id to listener set; the cast is
        // unchecked.
        HashMap<Integer, Set<EventListener>> internalMap = (HashMap<Integer, Set<EventListener>>) this.listenerStore.delegate;
        Set<EventListener> values = internalMap.get(eventId);
        if (values == null) {
            // A set, so adding the same listener twice has no effect and delivery order is
            // unspecified.
            values = new HashSet<>();
            internalMap.put(eventId, values);
        }

        values.add(listener);
    }

    /**
     * Checks that we're being called on the thread that created this bus.
     */
    public void checkThread() {
        if (Thread.currentThread() != handler.getLooper().getThread()) {
            throw new IllegalStateException("Not called from same thread that created "
                    + EventBus.class.getSimpleName());
        }
    }

    public void post(int eventId, Object object) {
        checkThread();

        HashMap<Integer, Set<EventListener>> internalMap = (HashMap<Integer, Set<EventListener>>) this.listenerStore.delegate;
        Set<EventListener> values = internalMap.get(eventId);

        // With no listeners for the id, the event is dropped silently.
        if (values == null || values.isEmpty()) {
            return;
        }

        int size = values.size();

        // Iterating a copy lets listeners be added or removed during delivery without
        // ConcurrentModificationException.
        for (EventListener listener : new ArrayList<>(values)) {
            listener.onEvent(eventId, object);
        }
    }

    public void removeListener(int eventId, EventListener listener) {
        checkThread();
        HashMap<Integer, Set<EventListener>> internalMap = (HashMap<Integer, Set<EventListener>>) this.listenerStore.delegate;
        Set<EventListener> values = internalMap.get(eventId);
        // Removing from an unknown id, or a listener never added, does nothing; an emptied set
        // stays in the map.
        if (values != null) {
            values.remove(listener);
        }
    }
}
