/*
 * Coroutine body that downloads a whole video into the shared cache, then hands onSuccess a media
 * source that reads from that cache, or hands any failure to onError. create copies the captured
 * uri, manager and callbacks into a fresh instance bound to the scope. invoke builds one and runs
 * it at once. invokeSuspend never suspends, so the download occupies the calling thread until it
 * ends.
 */
package video.player;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import android.net.Uri;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.CacheWriter;
import kotlin.Unit;

public final class CacheVideoContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Uri uri;
    public final VideoCacheManager cacheManager;
    public final VideoPlayerCallback onSuccess;
    public final VideoPlayerCallback onError;

    public Object scope;

    public CacheVideoContinuation(Uri uri, VideoCacheManager videoCacheManager, VideoPlayerCallback onSuccess, VideoPlayerCallback onError, Continuation continuation) {
        super(2, continuation);
        this.uri = uri;
        this.cacheManager = videoCacheManager;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CacheVideoContinuation cacheVideoContinuation = new CacheVideoContinuation(this.uri, this.cacheManager, this.onSuccess, this.onError, continuation);
        // The scope is kept in this field, where invokeSuspend reads it back.
        cacheVideoContinuation.scope = obj;
        return cacheVideoContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CacheVideoContinuation cacheVideoContinuation = (CacheVideoContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so by the time this returns the download and the callback have
        // already run.
        cacheVideoContinuation.invokeSuspend(unit);
        return unit;
    }

    // Downloads the whole video into the cache, then hands a cache-backed media source to the success callback
    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        D.h.L(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Uri uri = this.uri;
        VideoCacheManager videoCacheManager = this.cacheManager;
        VideoPlayerCallback videoPlayerCallback = this.onSuccess;
        Object result;
        try {
            Object resultState = vd.k_2.d;
            long currentTimeMillis = System.currentTimeMillis();
            DataSpec dataSpec = new DataSpec(uri);
            DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory();
            DefaultDataSource createDataSource = new DefaultDataSource.Factory(videoCacheManager.context, factory).createDataSource();
            Intrinsics.checkNotNullExpressionValue(createDataSource, "createDataSource(...)");
            // cache() returns only once the whole resource is cached, or else it throws.
            // CacheDataSource writes what it reads from the HTTP-capable upstream into the
            // manager's SimpleCache, the same cache buildMediaSource later reads.
            new CacheWriter(new CacheDataSource(VideoCacheManager._access$getSimpleCache(videoCacheManager), createDataSource), dataSpec, null, null).cache();
            long elapsedMillis = System.currentTimeMillis() - currentTimeMillis;
            Long l = new Long(elapsedMillis);
            Context applicationContext = videoCacheManager.context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            // onSuccess is called inside the try, so an exception thrown by onSuccess is caught as
            // well and ends up at onError.
            videoPlayerCallback.invoke(VideoCacheManager._access$buildMediaSource(videoCacheManager, uri, applicationContext));
            result = unit;
        } catch (Throwable throwable) {
            Object resultState = vd.k_2.d;
            // The throwable is wrapped into result rather than rethrown, so the coroutine itself
            // still completes with Unit.
            result = D.h.p(throwable);
        }
        Throwable error = vd.k_2.a(result);
        if (error != null) {
            this.onError.invoke(error);
        }
        return unit;
    }
}
