/*
 * Checks PromoImageHandler downloading an image from a file URI, caching it in a folder under the
 * hex SHA-1 of its URL, and delivering it through TaskCallback. Each prepare call runs on a
 * throwaway thread. The test then waits on the recorder's latch for a result or error, which can
 * arrive on another thread. A caller arriving after completion is cancelled and kept for the next
 * delivery, and a refresh falls back to the cached file.
 */
package media.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import app.callback.TaskCallback;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A promo image is downloaded once, cached under its URL's SHA-1, and handed to every caller. */
@RunWith(RobolectricTestRunner.class)
public class PromoImageHandlerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Records the callbacks; the latch opens on the result or the error. */
    static final class Recorder implements TaskCallback {
        /**
         * A thread-safe list and a volatile field because callbacks may run on a worker thread,
         * not the test thread.
         */
        final List<String> calls = new CopyOnWriteArrayList<>();
        final CountDownLatch finished = new CountDownLatch(1);
        volatile byte[] bytes;
        public void onStart() { calls.add("start"); }
        public void onResult(Object result) { bytes = (byte[]) result; calls.add("result"); finished.countDown(); }
        public void onError(Exception e) { calls.add("error"); finished.countDown(); }
        public void onCancel() { calls.add("cancel"); }
    }

    /**
     * One pool shared by all handlers built in a test.
     */
    private final CachePool pool = new CachePool(0);

    private PromoImageHandler handlerFor(File source) {
        // The cache folder sits under the temporary root, and the URL is the source's file URI.
        return new PromoImageHandler(pool, new File(folder.getRoot(), "cache").getPath(), Uri.fromFile(source).toString());
    }

    /** prepare is called off the main thread, as without a Looper the callbacks are not posted. */
    private Recorder prepare(PromoImageHandler handler, boolean refresh, boolean awaitEnd) throws Exception {
        Recorder recorder = new Recorder();
        // Joining only waits for prepare to return; the download may still be running, hence the
        // latch.
        Thread caller = new Thread(() -> handler.prepare(recorder, refresh));
        caller.start();
        caller.join();
        // A queued caller gets nothing yet, so its latch is not awaited here.
        if (awaitEnd) {
            assertTrue("no result", recorder.finished.await(10, TimeUnit.SECONDS));
        }
        return recorder;
    }

    @Test
    public void theImageIsDownloadedCachedAndLaterServedFromTheCacheToQueuedCallers() throws Exception {
        File source = folder.newFile("promo.png");
        Files.write(source.toPath(), new byte[]{7, 8, 9});
        PromoImageHandler handler = handlerFor(source);

        Recorder first = prepare(handler, false, true);
        assertEquals(List.of("start", "result"), first.calls);
        assertArrayEquals(new byte[]{7, 8, 9}, first.bytes);
        assertTrue(handler.isReady());
        // Rebuilds the cache file name as the lowercase hex SHA-1 of the URL's UTF-8 bytes, two
        // digits per byte.
        StringBuilder sha1 = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("SHA-1").digest(handler.url.getBytes("UTF-8"))) {
            sha1.append(String.format("%02x", b));
        }
        File cached = new File(new File(folder.getRoot(), "cache"), sha1.toString());
        assertArrayEquals(new byte[]{7, 8, 9}, Files.readAllBytes(cached.toPath()));

        // Already done: no new download; the caller is cancelled and queued for the next delivery.
        Recorder queued = prepare(handler, false, false);
        assertEquals(List.of("start", "cancel"), queued.calls);

        // A refresh with the source gone is served from the cache file, to the queued caller too.
        assertTrue(source.delete());
        Recorder refreshed = prepare(handler, true, true);
        assertArrayEquals(new byte[]{7, 8, 9}, refreshed.bytes);
        // The caller queued earlier now receives its bytes from this refresh's delivery.
        assertTrue(queued.finished.await(10, TimeUnit.SECONDS));
        assertArrayEquals(new byte[]{7, 8, 9}, queued.bytes);
    }

    @Test
    public void anEmptyOrMissingDownloadIsAnErrorAndLeavesNoImage() throws Exception {
        // A zero-length file counts as a failed download: the caller gets an error and no image is
        // ready, yet done is still true.
        PromoImageHandler empty = handlerFor(folder.newFile("empty.png"));
        assertEquals(List.of("start", "error"), prepare(empty, false, true).calls);
        assertFalse(empty.isReady());
        assertTrue(empty.done);

        // A source that doesn't exist also ends in an error.
        PromoImageHandler missing = handlerFor(new File(folder.getRoot(), "missing.png"));
        assertEquals(List.of("start", "error"), prepare(missing, false, true).calls);
        assertFalse(missing.isReady());
    }
}
