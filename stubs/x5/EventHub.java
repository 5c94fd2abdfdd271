package x5;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for a JW Player internal: one of the player's event hubs. It keeps the listeners
 * added for each event type, in order, and hands them out to whoever fires the event.
 */
public class EventHub {
    private final Map<Enum<?>, List<Object>> listeners = new HashMap<>();

    public synchronized void addListener(Enum<?> type, Object listener) {
        List<Object> list = listeners.get(type);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(type, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public synchronized void removeListener(Enum<?> type, Object listener) {
        List<Object> list = listeners.get(type);
        if (list != null) {
            list.remove(listener);
        }
    }

    public synchronized List<Object> getListeners(Enum<?> type) {
        List<Object> list = listeners.get(type);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
