package app.dispatch;

import F0.n;

import android.content.Context;

import app.media.Preconditions;

import lifecycle.LifecycleCallback;
import lifecycle.StartObserver;

/**
 * The helper is created on first request and then shared process-wide through the static field.
 */
public final class WebViewHolder implements StartObserver, LifecycleCallback {
    public static n cachedWebViewHelper;

    public static n getWebViewHelper(Context context) {
        if (cachedWebViewHelper == null) {
            cachedWebViewHelper = Preconditions.createQueue(context);
        }
        return cachedWebViewHelper;
    }

    /**
     * This requires getWebViewHelper to have run first. Otherwise the static field is still null
     * here.
     */
    @Override
    public final void handleStart() {
        cachedWebViewHelper.d();
    }
}
