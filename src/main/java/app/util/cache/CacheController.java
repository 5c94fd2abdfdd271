package app.util.cache;

import android.content.Context;

import app.dispatch.FunctionalAdapter;
import app.dispatch.WebViewHolder;
import app.media.Preconditions;
import app.net.Request;
import app.net.RequestLog;
import app.net.RequestQueue;
import app.net.toolbox.DiskCache;
import app.net.toolbox.StringRequest;

import com.google.android.gms.internal.atv_ads_framework.s0;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;

import java.io.File;
import java.util.LinkedHashMap;

import lifecycle.LifecycleEvent;
import lifecycle.StartObserver;

public final class CacheController implements StartObserver {
    public final RequestQueue cache;

    /**
     * The request queue is created once, kept in a static holder, and shared by every controller.
     */
    public CacheController(final Context context, final LifecycleEventDispatcher lifecycleEventDispatcher) {
        if (WebViewHolder.cachedWebViewHelper == null) {
            WebViewHolder.cachedWebViewHelper = Preconditions.createQueue(context);
        }
        this.cache = WebViewHolder.cachedWebViewHelper;
        // This controller is registered for ON_DESTROY.
        lifecycleEventDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
    }

    public final void clearCacheAndLoad(final String s, final int n) {
        // Deletion, index clear and size reset share the disk cache lock, so no other holder of
        // that lock sees files and accounting out of step.
        final DiskCache e = this.cache.diskCache;
        synchronized (e) {
            File[] listFiles = ((s0)e.rootDirectorySupplier).j().listFiles();
            // listFiles returns null when the directory cannot be listed; deletion is then
            // skipped.
            if (listFiles != null) {
                for (int length = listFiles.length, i = 0; i < length; ++i) {
                    listFiles[i].delete();
                }
            }
            ((LinkedHashMap)e.entries).clear();
            // Reset so the size total matches the now-empty entry map.
            e.totalSize = 0L;
            RequestLog.debug("Cache cleared.");
        }
        // Every "[REASON]" token in the URL is replaced by n: "a?r=[REASON]" with n 3 gives
        // "a?r=3".
        final String replace = s.replace("[REASON]", String.valueOf(n));
        final RequestQueue cache = this.cache;
        final Request request = new StringRequest(replace, new FunctionalAdapter(0), new FunctionalAdapter(1));
        // Not cached, so the response is not stored in the cache that was just emptied.
        request.shouldCache = false;
        cache.add(request);
    }

    @Override
    public final void handleStart() {
        this.cache.stop();
    }
}
