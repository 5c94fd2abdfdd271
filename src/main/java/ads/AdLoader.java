/*
 * Holds ad units, a creation timestamp, a callback and a request flag that may be shared. load
 * posts one AdRunnable in mode 0 to the main thread, so the callback hears onLoadRequested with
 * the units.
 */
package ads;

import ads.verify.AsyncTaskQueue;
import ads.verify.TaskExecutorService;

import callbacks.AdCallback;

import com.ixtenix.inventory.api.core.AdUnits;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AdLoader {
    public final AdCallback callback;
    public final AdUnits adUnits;
    public final long timestamp;
    public final AtomicBoolean requested;

    public AdLoader(AdUnits adUnits, long currentTimeMillis, AdCallback callback, AtomicBoolean atomicBoolean) {
        this.adUnits = adUnits;
        this.timestamp = currentTimeMillis;
        this.callback = callback;
        this.requested = atomicBoolean;
    }

    public final void load(TaskExecutorService taskExecutorService) {
        // getAndSet(true) lets the post happen at most once per flag, even across loaders sharing
        // it. Null units or callback short-circuit first, so the flag stays unset and a later load
        // can still post.
        if (this.adUnits != null && this.callback != null && !this.requested.getAndSet(true)) {
            ((AsyncTaskQueue) taskExecutorService).postOnMain(new AdRunnable(this, 0));
        }
    }
}
