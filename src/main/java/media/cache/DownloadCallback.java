/*
 * Adapts download events to one of three consumers, chosen by kind, which every callback method
 * switches on. With kind 0 the target is a PromoImageHandler. A non-empty download is written to
 * the handler's cache file and then passed to notifyDone, which stores it in memory and informs
 * the delegate and every queued callback. An empty download, an error or a cancel instead stores
 * null bytes, which still ends the handler's preparing state. With kind 1 each event goes to a
 * ButtonLoadCallback delegate. Any other kind, as set by the one-argument constructor, re-posts
 * each event to a Handler, so the delegate hears of it on the thread that built the wrapper.
 */
package media.cache;

import app.callback.CallbackDispatcher;
import app.callback.TaskCallback;

import app.news.TaskRunnable;

import android.os.Handler;

import talbevio.ButtonHandler;
import talbevio.ButtonLoadCallback;
import talbevio.CreativeData;

/**
 * {@link TaskCallback} whose behaviour depends on {@code kind}: kind 0 stores downloaded bytes
 * for a {@link PromoImageHandler}, kind 1 forwards to a {@link ButtonLoadCallback}, and kind 2
 * posts every callback onto a {@link Handler} of the creating thread.
 */
public final class DownloadCallback implements TaskCallback {
    /**
     * Its type depends on kind: a PromoImageHandler for 0, a ButtonHandler for 1 and a Handler
     * otherwise.
     */
    public final Object target;
    public final TaskCallback delegate;
    /**
     * Selects the behaviour in every callback; any value other than 0 or 1 takes the
     * Handler-posting path.
     */
    public final int kind;

    @Override
    public final void onResult(Object result) {
        switch (this.kind) {
            case 0: {
                byte[] bytes;
                bytes = (byte[]) result;
                PromoImageHandler promoImageHandler = (PromoImageHandler) this.target;
                int size = bytes.length;
                TaskCallback callback = this.delegate;
                // An empty array counts as a failure. setBytes(null) clears preparing and marks
                // the handler done with no bytes, and then the delegate receives the error instead
                // of a result.
                if (size == 0) {
                    Exception e = new Exception("Downloaded zero data");
                    promoImageHandler.setBytes(null);
                    callback.onError(e);
                    return;
                }

                // The bytes go to the SHA-1-named cache file before any callback sees them.
                try {
                    FileBytes fileBytes = promoImageHandler.getFile();
                    fileBytes.writeBytes(bytes);
                } catch (Exception e) {
                    // A failed cache write is ignored; the bytes are still delivered
                    String filePath = promoImageHandler.getFile().filePath;
                }
                // The false flag marks the bytes as freshly downloaded, not read from cache.
                // notifyDone calls this delegate first and then drains the pending callbacks.
                promoImageHandler.notifyDone(callback, bytes, false);
                break;
            }
            case 1: {
                byte[] bytes = (byte[]) result;
                CreativeData creativeData = ((ButtonHandler) this.target).creativeData;
                ((ButtonLoadCallback) this.delegate).onResult(null);
                return;
            }
            default: {
                // The result is posted rather than handled here, so it is processed on the
                // Handler's thread, not on the thread that delivered the download.
                TaskRunnable runnable = new TaskRunnable(2, this, result);
                ((Handler) this.target).post(runnable);
                return;
            }
        }
    }

    @Override
    public final void onError(Exception exception) {
        switch (this.kind) {
            case 0: {
                // As in onResult, the in-memory bytes are set to null before the delegate is told,
                // so preparing is already cleared when the error arrives.
                TaskCallback callback = this.delegate;
                ((PromoImageHandler) this.target).setBytes(null);
                callback.onError(exception);
                break;
            }
            case 1: {
                CreativeData creativeData = ((ButtonHandler) this.target).creativeData;
                ((ButtonLoadCallback) this.delegate).onError(exception);
                return;
            }
            default: {
                TaskRunnable runnable = new TaskRunnable(3, this, exception);
                ((Handler) this.target).post(runnable);
                return;
            }
        }
    }

    @Override
    public final void onCancel() {
        switch (this.kind) {
            case 0: {
                TaskCallback callback = this.delegate;
                ((PromoImageHandler) this.target).setBytes(null);
                // onCancel alone tolerates a null delegate; onResult and onError call it
                // unconditionally.
                if (callback != null) {
                    TaskCallback callback1 = callback;
                    callback1.onCancel();
                }
                break;
            }
            case 1: {
                CreativeData creativeData = ((ButtonHandler) this.target).creativeData;
                ((ButtonLoadCallback) this.delegate).onCancel();
                return;
            }
            default: {
                CallbackDispatcher dispatcher = new CallbackDispatcher(this, 1);
                ((Handler) this.target).post(dispatcher);
                return;
            }
        }
    }

    @Override
    public final void onStart() {
        switch (this.kind) {
            case 0: {
                // Kind 0 ignores the start event.
                break;
            }
            case 1: {
                CreativeData creativeData = ((ButtonHandler) this.target).creativeData;
                ((ButtonLoadCallback) this.delegate).onStart();
                break;
            }
            default: {
                CallbackDispatcher dispatcher = new CallbackDispatcher(this, 0);
                ((Handler) this.target).post(dispatcher);
                return;
            }
        }
    }

    /**
     * Creates a callback wrapper that posts to a {@link Handler} of the current thread.
     *
     * @param callback downstream callback
     */
    public DownloadCallback(TaskCallback callback) {
        kind = 2;
        // A Handler created without a Looper argument binds to the current thread's Looper and
        // throws if the thread has none. PromoImageHandler only builds this wrapper when
        // Looper.myLooper() is not null.
        Handler handler = new Handler();
        delegate = callback;
        target = handler;
    }

    public DownloadCallback(Object target, TaskCallback delegate, int kind) {
        this.kind = kind;
        this.target = target;
        this.delegate = delegate;
    }
}
