/*
 * Wraps one Volley RequestQueue held in a static field of WebViewHolder, created on first use and
 * read by each instance. Instances register for ON_DESTROY with the dispatcher. handleStart stops
 * the shared queue and sets a static flag, which makes the next constructor restart it.
 * clearCacheAndLoad empties the queue's cache, then sends one uncached string request.
 */
package app.util.cache;

import android.content.Context;

import app.dispatch.FunctionalAdapter;
import app.dispatch.WebViewHolder;
import app.media.Preconditions;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;

import lifecycle.LifecycleEvent;
import lifecycle.StartObserver;

public final class CacheController implements StartObserver {
    public final RequestQueue cache;
    private static boolean queueStopped;

    public CacheController(final Context context, final LifecycleEventDispatcher lifecycleEventDispatcher) {
        if (WebViewHolder.cachedWebViewHelper == null) {
            WebViewHolder.cachedWebViewHelper = Preconditions.createQueue(context);
        }
        this.cache = WebViewHolder.cachedWebViewHelper;
        if (queueStopped) {
            this.cache.start();
            queueStopped = false;
        }
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
    }

    public final void clearCacheAndLoad(final String s, final int n) {
        // The disk cache deletes its files, clears its index and resets its size under its own
        // lock, so no other holder of that lock sees files and accounting out of step.
        this.cache.getCache().clear();
        // Every literal [REASON] in the template becomes n: "r=[REASON]" with n = 7 becomes "r=7".
        final String replace = s.replace("[REASON]", String.valueOf(n));
        final RequestQueue cache = this.cache;
        final Request request = new StringRequest(replace, new FunctionalAdapter(0), new FunctionalAdapter(1));
        // Keeps this response out of the cache that was just cleared.
        request.setShouldCache(false);
        cache.add(request);
    }

    @Override
    public final void handleStart() {
        this.cache.stop();
        queueStopped = true;
    }
}
