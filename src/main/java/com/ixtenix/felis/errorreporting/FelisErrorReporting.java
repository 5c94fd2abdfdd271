package com.ixtenix.felis.errorreporting;

import android.content.Context;

import com.bugsnag.android.Bugsnag;

/**
 * Felis's front to the crash reporter: breadcrumbs and metadata go to Bugsnag. load is the hook the
 * init provider hands the application context to.
 */
public final class FelisErrorReporting {
    public static final FelisErrorReporting INSTANCE = new FelisErrorReporting();

    private static volatile Context appContext;

    private FelisErrorReporting() {
    }

    public final void load$errorreporting_api_release(Context context) {
        appContext = context.getApplicationContext();
    }

    // A breadcrumb reads "tag: message".
    public static void reportBreadcrumb(String tag, String message) {
        Bugsnag.leaveBreadcrumb(tag + ": " + message);
    }

    public static void addMetadata(String section, String key, Object value) {
        Bugsnag.addMetadata(section, key, value);
    }
}
