/*
 * Owns one lazily created SimpleCache per instance and builds media sources that read through it,
 * reaching the network over HTTP through DefaultDataSource. CacheVideoContinuation fills the cache
 * through _access$getSimpleCache and then calls _access$buildMediaSource, so download and playback
 * share one cache.
 */
package video.player;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import android.net.Uri;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import app.imageloader2.SwitchProvider;
import kotlin.Lazy;

public final class VideoCacheManager {

    public final Context context;
    public final CoroutineScope scope;
    public final Lazy simpleCacheLazy;

    static {
        new VideoCacheManagerCompanion(null);
    }

    public VideoCacheManager(Context context, CoroutineScope coroutineScope) {
        this.context = context;
        this.scope = coroutineScope;
        // Nothing is created until the first getValue, so a manager that never caches or plays
        // never opens the cache.
        this.simpleCacheLazy = kotlin.LazyKt.lazy(new SwitchProvider(this, 15));
    }

    public static final ProgressiveMediaSource _access$buildMediaSource(VideoCacheManager videoCacheManager, Uri uri, Context context) {
        // Cached bytes are read from the cache and missing ranges are fetched upstream; each call
        // builds a new factory chain.
        ProgressiveMediaSource source = new ProgressiveMediaSource.Factory(new CacheDataSource.Factory()
                .setCache((SimpleCache) videoCacheManager.simpleCacheLazy.getValue())
                .setUpstreamDataSourceFactory(new DefaultDataSource.Factory(context,
                new DefaultHttpDataSource.Factory()))).createMediaSource(MediaItem.fromUri(uri));
        Intrinsics.checkNotNullExpressionValue(source, "createMediaSource(...)");
        return source;
    }

    public static final SimpleCache _access$getSimpleCache(VideoCacheManager videoCacheManager) {
        return (SimpleCache) videoCacheManager.simpleCacheLazy.getValue();
    }
}
