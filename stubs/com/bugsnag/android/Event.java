/*
 * Stand-in for Bugsnag (Event): an error event, with its errors (which the app may remove) and the
 * metadata the app adds, kept in memory; nothing is sent anywhere.
 */
package com.bugsnag.android;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Event {
    private final List<Error> errors;
    private final boolean unhandled;
    private final Map<String, Map<String, Object>> metadata = new HashMap<>();

    public Event(List<Error> errors, boolean unhandled) {
        this.errors = new ArrayList<>(errors);
        this.unhandled = unhandled;
    }

    public boolean isUnhandled() {
        return unhandled;
    }

    public List<Error> getErrors() {
        return errors;
    }

    public synchronized void addMetadata(String section, String key, Object value) {
        Map<String, Object> values = metadata.get(section);
        if (values == null) {
            values = new HashMap<>();
            metadata.put(section, values);
        }
        values.put(key, value);
    }

    public synchronized Object getMetadata(String section, String key) {
        Map<String, Object> values = metadata.get(section);
        return values != null ? values.get(key) : null;
    }
}
