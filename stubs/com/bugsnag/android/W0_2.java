/*
 * Stand-in for Bugsnag (shrinker name W0_2): the store of sessions not yet delivered, kept in
 * memory. h() keeps a session; d() hands out the kept ones that are not already out for delivery,
 * and marks them as out.
 */
package com.bugsnag.android;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class W0_2 extends r0_2 {
    public synchronized void h(S0_2 session) {
        if (!stored.contains(session.a)) {
            stored.add(session.a);
        }
    }

    public synchronized List<File> d() {
        ArrayList<File> files = new ArrayList<>();
        for (File file : stored) {
            if (queued.add(file)) {
                files.add(file);
            }
        }
        return files;
    }
}
