/*
 * Hands out one process-wide media3 CacheDataSource.Factory kept in CacheHolder, built lazily on
 * first request. Creation and read share a lock on CacheHolder.class, so concurrent callers all
 * get the same factory. It reads from CacheHolder's cache with a DefaultDataSource upstream, and
 * with a null write sink factory it only reads the cache.
 */
package app.datasource;

import android.content.Context;

import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSource;

import mediacache.CacheHolder;

public final class CacheDataSourceProvider extends ContextHolder {

	public CacheDataSourceProvider(Context context) {
		super(context);
	}

	public final CacheDataSource.Factory getCacheDataSourceFactory() {
		CacheDataSource.Factory cacheDataSourceFactory;
		Context context = this.context;
		synchronized (CacheHolder.class) {
			if (CacheHolder.cachedFactory == null) {
				// Only the first caller's context is ever used; the application context keeps the
				// static factory from holding an activity.
				Context applicationContext = context.getApplicationContext();
				DefaultDataSource.Factory defaultDataSourceFactory = new DefaultDataSource.Factory(applicationContext, CacheHolder.createUpstreamFactory());
				Cache cache = CacheHolder.createCache(applicationContext);
				CacheHolder.cachedFactory = new CacheDataSource.Factory()
						.setCache(cache)
						.setUpstreamDataSourceFactory(defaultDataSourceFactory)
						.setCacheWriteDataSinkFactory(null)
						.setFlags(2);
			}
			cacheDataSourceFactory = CacheHolder.cachedFactory;
		}
		return cacheDataSourceFactory;
	}
}
