package media.cache;

import app.dispatch.TaskRunnable;

import app.concurrent.BackgroundExecutor;

import app.callback.TaskCallback;
import app.reflect.GlErrorChecker;

import android.os.Looper;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Handles acquisition, caching, and delivery of a promo image by URL.
 *
 * <p>While a preparation is in progress (or already done and not refreshed), further callbacks
 * are queued and notified when the bytes are delivered. When called on a {@link Looper} thread,
 * callbacks are wrapped so that they are posted to that thread.</p>
 */
public final class PromoImageHandler {
    public final ArrayList pendingCallbacks;
    public AviData meta;
    public byte[] bytes;
    /**
     * done and preparing are written under the instance lock; volatile lets toString read them
     * without it.
     */
    public volatile boolean done;
    public FileBytes file;
    public volatile boolean preparing;
    public final CachePool cachePool;
    public final String url;
    public final String cacheDirPath;

    /**
     * Constructs a promo image handler for a given {@code url}.
     *
     * @param cachePool    pool used to map file paths to {@link FileBytes}
     * @param cacheDirPath directory path where files are cached
     * @param url          non-empty URL of the image to manage
     */
    public PromoImageHandler(CachePool cachePool, String cacheDirPath, String url) {
        pendingCallbacks = new ArrayList<>();

        GlErrorChecker.checkNotNull(cachePool, "cachePool must not be null");
        GlErrorChecker.checkNotEmpty(cacheDirPath, "cacheDirPath must not be empty");
        GlErrorChecker.checkNotEmpty(url, "url must not be empty");

        this.cachePool = cachePool;
        this.cacheDirPath = cacheDirPath;
        this.url = url;
    }

    /**
     * Returns the backing file accessor for this image's cache file, lazily creating it if needed.
     * The file name is the hex SHA-1 of the URL.
     *
     * @return {@link FileBytes} keyed to the computed cache path
     */
    public final FileBytes getFile() {
        // Not locked: two threads may both compute the path, but the pool lock gives them the same
        // FileBytes.
        if (file == null) {
            String fileName = "";
            try {
                byte[] urlBytes = url.getBytes("UTF-8");
                // SHA-1 yields 20 bytes, so the name is 40 lowercase hex characters; a byte 0x0a
                // becomes "0a" through the padding below.
                byte[] digest = MessageDigest.getInstance("SHA-1").digest(urlBytes);
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < digest.length; i++) {
                    String hex = Integer.toHexString(digest[i] & 0xff);
                    if (hex.length() == 1) {
                        buffer.append('0');
                    }
                    buffer.append(hex);
                }
                fileName = buffer.toString();
            } catch (Exception e) {
                // The file name stays empty
            }
            String path = new File(cacheDirPath, fileName).getPath();
            CachePool cachePool = this.cachePool;
            FileBytes fileBytes;
            // Lookup and insert happen under the pool lock so handlers for the same URL share one
            // FileBytes and its write lock.
            synchronized (cachePool) {
                fileBytes = cachePool.getFile(path);
                if (fileBytes == null) {
                    fileBytes = new FileBytes(path);
                    cachePool.putFile(path, fileBytes);
                }
            }
            file = fileBytes;
        }

        return file;
    }

    /**
     * Completes the operation: stores the bytes, invokes the provided callback,
     * and notifies any pending callbacks.
     *
     * @param callback the current request callback to invoke with {@code bytes}
     * @param bytes    image data to deliver
     */
    public final void notifyDone(TaskCallback callback, byte[] bytes, boolean cached) {
        // Stored first so isReady and done hold before any callback runs.
        setBytes(bytes);

        if (cached) {
            int length = bytes.length;
            String filePath = getFile().filePath;
        } else {
            int length = bytes.length;
            String filePath = getFile().filePath;
        }

        callback.onResult(bytes);

        if ((pendingCallbacks == null) || pendingCallbacks.isEmpty()) {
            return;
        }

        // The list is copied under its lock and callbacks run after it is released, so a callback
        // may queue another without blocking.
        ArrayList callbacks = new ArrayList();

        synchronized (pendingCallbacks) {
            callbacks.addAll(pendingCallbacks);
            pendingCallbacks.clear();
        }

        Iterator iterator = callbacks.iterator();
        while (iterator.hasNext()) {
            TaskCallback pendingCallback = (TaskCallback) iterator.next();
            pendingCallback.onResult(bytes);
        }
    }

    /**
     * Indicates whether bytes are currently available in memory.
     *
     * @return {@code true} if bytes were set; {@code false} otherwise
     */
    public final boolean isReady() {
        return bytes != null;
    }

    /**
     * Whether a promo button with this image can be offered: its bytes are in memory, as the
     * grid decodes them before it shows the button.
     */
    public final boolean getEnabled() {
        return isReady();
    }

    /**
     * Prepare the image for delivery. If no preparation is in progress and either {@code refresh}
     * is {@code true} or the image is not done yet, starts a download; otherwise the callback is
     * told {@code onCancel} and queued for the next delivery.
     *
     * @param callback callback to receive success/error/cancel/start
     * @param refresh  if {@code true}, downloads again even when already done
     */
    public final void prepare(TaskCallback callback, boolean refresh) {
        boolean pendingOrDone = false;

        synchronized (this) {
            // A second caller during a download, or any caller after completion without refresh,
            // starts no new download.
            if (preparing || (!refresh && done)) {
                pendingOrDone = true;
            } else {
                preparing = true;
                done = false;
            }
        }

        // Every caller gets onStart, including those then cancelled and queued.
        callback.onStart();
        TaskCallback deliveryCallback = callback;
        // On a Looper thread the queued or executed callback is wrapped so results are posted back
        // here; the direct onStart and onCancel calls are not wrapped.
        if (Looper.myLooper() != null) {
            deliveryCallback = new DownloadCallback(callback);
        }

        if (pendingOrDone) {
            // The caller is told onCancel yet still queued, so it may later receive onResult from
            // the next delivery.
            callback.onCancel();

            synchronized (pendingCallbacks) {
                pendingCallbacks.add(deliveryCallback);
            }

            return;
        }

        BackgroundExecutor executor = BackgroundExecutor.INSTANCE;

        executor.execute(new TaskRunnable(19, this, deliveryCallback));
    }

    /**
     * Sets the in-memory byte array, resets {@link #preparing} and marks {@link #done}.
     *
     * @param bytes image data to store in memory (may be {@code null})
     */
    public final void setBytes(byte[] bytes) {
        synchronized (this) {
            this.bytes = bytes;
            // done is set even for null bytes, so a failed or empty download blocks new
            // preparation until refresh is requested.
            preparing = false;
            done = true;
        }
    }

    @Override
    public final String toString() {
        String url = this.url;
        // getFile may create the accessor and register it in the pool as a side effect.
        String filePath = getFile().filePath;
        boolean preparing = this.preparing;
        boolean isDone = this.done;
        boolean isReady = isReady();

        return "[PromoCreativeImageHandler: url=" + url + ", FilePath=" + filePath + ", IsPreparing=" + preparing + ", IsDone=" + isDone + ", IsReady=" + isReady + "]";
    }
}
