package mediacache;

import android.content.Context;

import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;

import java.io.File;

/**
 * Holds the process-wide media cache and the CacheDataSource.Factory built over it. Callers lock on
 * this class while they read or set {@link #cachedFactory}.
 */
public abstract class CacheHolder {

    public static CacheDataSource.Factory cachedFactory;

    private static Cache cache;

    /**
     * The network source that fills cache misses; redirects between http and https are followed.
     */
    public static DataSource.Factory createUpstreamFactory() {
        return new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
    }

    /**
     * One SimpleCache per process (a folder may hold only one), under the app's cache folder and
     * kept to 100 MB, least recently used first out.
     */
    public static synchronized Cache createCache(Context context) {
        if (cache == null) {
            File dir = new File(context.getCacheDir(), "media_cache");
            cache = new SimpleCache(dir, new LeastRecentlyUsedCacheEvictor(100L * 1024 * 1024), new StandaloneDatabaseProvider(context));
        }
        return cache;
    }
}
