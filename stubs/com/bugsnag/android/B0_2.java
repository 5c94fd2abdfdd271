/*
 * Stand-in for Bugsnag (shrinker name B0_2): its logger, onto the device log with the tag
 * "Bugsnag"; h() is a warning with no throwable.
 */
package com.bugsnag.android;

import android.util.Log;

public class B0_2 implements Logger {
    private static final String TAG = "Bugsnag";

    @Override
    public void d(String msg) {
        Log.d(TAG, msg);
    }

    public void h(String msg) {
        Log.w(TAG, msg);
    }

    @Override
    public void w(String msg, Throwable throwable) {
        Log.w(TAG, msg, throwable);
    }
}
