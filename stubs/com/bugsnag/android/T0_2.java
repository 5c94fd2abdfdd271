/*
 * Stand-in for Bugsnag (shrinker name T0_2): when a stored session began (ms), read from the start
 * of its file name ("<ms>_<id>.json"); the file's own time when the name has none.
 */
package com.bugsnag.android;

import java.io.File;

public final class T0_2 {
    private T0_2() {
    }

    public static long a(File file) {
        String name = file.getName();
        int end = name.indexOf('_');
        if (end > 0) {
            try {
                return Long.parseLong(name.substring(0, end));
            } catch (NumberFormatException ignored) {
                // Not a time: fall back to the file's own.
            }
        }
        return file.lastModified();
    }
}
