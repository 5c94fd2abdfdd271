/*
 * Stand-in for Bugsnag (Bugsnag): the app-wide metadata, and the breadcrumbs Bugsnag leaves, kept
 * in memory; nothing is sent anywhere.
 */
package com.bugsnag.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Bugsnag {
    private static final Map<String, Map<String, Object>> METADATA = new HashMap<>();
    static final List<String> BREADCRUMBS = Collections.synchronizedList(new ArrayList<String>());

    private Bugsnag() {
    }

    /**
     * Works without Bugsnag.start and keeps values only in memory, unlike Bugsnag, which throws
     * IllegalStateException when called before start.
     */
    public static void addMetadata(String section, String key, Object value) {
        synchronized (METADATA) {
            Map<String, Object> values = METADATA.get(section);
            if (values == null) {
                values = new HashMap<>();
                METADATA.put(section, values);
            }
            values.put(key, value);
        }
    }

    public static Object getMetadata(String section, String key) {
        synchronized (METADATA) {
            Map<String, Object> values = METADATA.get(section);
            return values != null ? values.get(key) : null;
        }
    }

    public static void leaveBreadcrumb(String message) {
        BREADCRUMBS.add(message);
    }
}
