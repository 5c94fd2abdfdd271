// Stand-in for JW Player's LifecycleEventDispatcher: keeps, for each lifecycle event, the
// observers added for it, in the order they were added. The observers' own types
// (lifecycle.PauseObserver and its neighbours) are not in the build yet, so they are taken as
// Object here.
package com.jwplayer.lifecycle;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

import lifecycle.LifecycleEvent;

public class LifecycleEventDispatcher {
    private final EnumMap<LifecycleEvent, List<Object>> observers = new EnumMap<>(LifecycleEvent.class);

    public void addObserver(LifecycleEvent event, Object observer) {
        List<Object> list = observers.get(event);
        if (list == null) {
            list = new ArrayList<>();
            observers.put(event, list);
        }
        list.add(observer);
    }
}
