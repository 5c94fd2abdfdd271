/*
 * Writes a 3000-byte file, runs CacheVideoContinuation for its Uri in a main scope, and checks
 * both results. The VideoCacheManager's SimpleCache must hold all 3000 bytes under the Uri string
 * as key. The RendererView's player must have that one item queued with playWhenReady set. The two
 * VideoPlayerCallback objects share the view and differ only in their second argument.
 */
package video.player;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;

import androidx.media3.datasource.cache.SimpleCache;

import billing.DelegatingFunction;

import java.io.File;
import java.nio.file.Files;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A VAST ad's video is copied whole into the renderer cache, then handed to the ad's player. */
@RunWith(RobolectricTestRunner.class)
public class CacheVideoContinuationTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theVideoIsCachedInFullAndThenPlayed() throws Exception {
        File video = folder.newFile("ad.mp4");
        byte[] content = new byte[3000];
        for (int i = 0; i < content.length; i++) {
            // Each byte is its index cast to byte, so the file has varied content and the
            // cached-bytes count covers all of it.
            content[i] = (byte) i;
        }
        Files.write(video.toPath(), content);
        Uri uri = Uri.fromFile(video);
        Context context = RuntimeEnvironment.getApplication();
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        VideoCacheManager cacheManager = new VideoCacheManager(context, scope);
        RendererView view = new RendererView(context, cacheManager,
                new DelegatingFunction(1, null, Object.class, "handleEvent", "handleEvent(Ljava/lang/Object;)V", 0, 2));

        new CacheVideoContinuation(uri, cacheManager, new VideoPlayerCallback(view, 0),
                new VideoPlayerCallback(view, 1), null).invoke(scope, null);

        SimpleCache cache = VideoCacheManager._access$getSimpleCache(cacheManager);
        assertEquals(3000L, cache.getCachedBytes(uri.toString(), 0, 3000));
        assertEquals(1, view.player.getMediaItemCount());
        assertEquals(uri, view.player.getCurrentMediaItem().localConfiguration.uri);
        assertEquals(true, view.player.getPlayWhenReady());
        // Releasing both frees the player and the SimpleCache's lock on its directory before
        // another test builds a cache.
        view.player.release();
        cache.release();
    }
}
