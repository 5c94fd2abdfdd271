/*
 * Holds one lazily set value for an owner in two separate uses: built from a view and a Deferred
 * it only returns that Deferred from getScope, while built from the helper it creates a disk cache
 * on the first getDiskCache call.
 */
package app.imageloader;

import kotlinx.coroutines.Deferred;

import android.view.View;

import java.io.File;

public final class DiskCacheProvider implements ScopeProvider {
    public volatile Object cachedValue;

    public final Object owner;

    public DiskCacheProvider(View view, Deferred q_2) {
        this.owner = view;
        this.cachedValue = q_2;
    }

    @Override
    public Deferred getScope() {
        return (Deferred) this.cachedValue;
    }

    public DiskCacheProvider(app.http.MultiPurposeHelper cacheFactoryOwner) {
        this.owner = cacheFactoryOwner;
    }

    /**
     * Needs the helper constructor, as the owner is cast to that type; double-checked locking on
     * the volatile field lets concurrent first calls build just one cache.
     */
    public S0.a_2 getDiskCache() {
        if (((S0.a_2) this.cachedValue) == null) {
            synchronized (this) {
                if (((S0.a_2) this.cachedValue) == null) {
                    File cacheDir = ((S0.d_2) ((app.http.MultiPurposeHelper) this.owner).value).c_3.getCacheDir();
                    S0.c noCache = null;
                    File file;
                    if (cacheDir == null) {
                        file = null;
                    } else {
                        file = new File(cacheDir, "image_manager_disk_cache");
                    }
                    // mkdirs returns false for a folder that already exists, so an existing
                    // directory also counts as usable; otherwise the value stays null.
                    this.cachedValue = file != null && (file.mkdirs() || file.exists() && file.isDirectory()) ? new S0.c(file) : noCache;
                }
                // No usable cache directory: fall back to the default cache
                if (((S0.a_2) this.cachedValue) == null) {
                    this.cachedValue = new c3.i(12);
                }
            }
        }
        return (S0.a_2) this.cachedValue;
    }
}
