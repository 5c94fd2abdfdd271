/*
 * Stand-in for Bugsnag (shrinker name S0_2): a session, under the name of the file it is kept as
 * (a), with the app (i) and device (j) it reports. b() tells that the app and device still have to
 * be put on it.
 */
package com.bugsnag.android;

import java.io.File;

public class S0_2 {
    public final File a;
    private final Object notifier;
    private final String apiKey;
    public e_2 i;
    public Object j;

    public S0_2(File file, Object notifier, B0_2 logger, String apiKey) {
        this.a = file;
        this.notifier = notifier;
        this.apiKey = apiKey;
    }

    public boolean b() {
        return i == null;
    }
}
