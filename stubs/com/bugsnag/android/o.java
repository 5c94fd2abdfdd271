/*
 * Stand-in for Bugsnag (shrinker name o): the client, the parts the project's code reads: its
 * context (i_3), logger (q), network watch (r_2), broadcast receiver (p), notifier (v), what it
 * knows of the app (k) and the device (j), and the store of last-run notes (x). Nothing here is
 * sent anywhere.
 */
package com.bugsnag.android;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public class o {
    /** What Bugsnag knows of the device; a() gives it as reported. */
    public static class DeviceData {
        public Object a() {
            Map<String, Object> device = new HashMap<>();
            device.put("manufacturer", Build.MANUFACTURER);
            device.put("model", Build.MODEL);
            device.put("osName", "android");
            device.put("osVersion", Build.VERSION.RELEASE);
            device.put("apiLevel", Build.VERSION.SDK_INT);
            return device;
        }
    }

    /** Keeps the last-run notes (b), in memory. */
    public static class LastRunInfoStore {
        public volatile w0_2 last;

        public void b(w0_2 info) {
            last = info;
        }
    }

    public Context i_3;
    public B0_2 q = new B0_2();
    public u_2 r_2 = C_2.f;
    public z1_2 p = new z1_2();
    public Object v;
    public g k = new g();
    public DeviceData j = new DeviceData();
    public LastRunInfoStore x = new LastRunInfoStore();
}
