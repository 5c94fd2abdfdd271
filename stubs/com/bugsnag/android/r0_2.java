/*
 * Stand-in for Bugsnag (shrinker name r0_2): a store of payloads under file names, kept in memory
 * (nothing is written). Files handed out for delivery are queued; a() puts them back for a later
 * try, b() drops them.
 */
package com.bugsnag.android;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class r0_2 {
    protected final List<File> stored = new ArrayList<>();
    protected final Set<File> queued = new HashSet<>();

    public synchronized void a(Collection<File> files) {
        queued.removeAll(files);
    }

    public synchronized void b(Collection<File> files) {
        stored.removeAll(files);
        queued.removeAll(files);
    }
}
