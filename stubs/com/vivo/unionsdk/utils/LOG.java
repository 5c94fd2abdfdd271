/*
 * Stand-in for vivo's union SDK (LOG): its log helper, onto android.util.Log.
 */
package com.vivo.unionsdk.utils;

import android.util.Log;

public final class LOG {
    private LOG() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
