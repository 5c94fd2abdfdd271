/*
 * Holds one static Volley request queue, created lazily on the first getWebViewHelper call and
 * started by handleStart.
 */
package app.dispatch;

import android.content.Context;

import app.media.Preconditions;

import com.android.volley.RequestQueue;

import lifecycle.LifecycleCallback;
import lifecycle.StartObserver;

public final class WebViewHolder implements StartObserver, LifecycleCallback {
    public static RequestQueue cachedWebViewHelper;

    public static RequestQueue getWebViewHelper(Context context) {
        if (cachedWebViewHelper == null) {
            cachedWebViewHelper = Preconditions.createQueue(context);
        }
        return cachedWebViewHelper;
    }

    @Override
    public final void handleStart() {
        // Uses the static field directly, so getWebViewHelper must have run first.
        cachedWebViewHelper.start();
    }
}
