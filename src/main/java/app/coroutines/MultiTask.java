package app.coroutines;

import O4.V_2;
import O4.p0_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.Uri;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.DispatchQueue;
import androidx.media3.common.audio.AudioManagerCompat;
import androidx.media3.common.util.ConditionVariable;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.ui.PlayerView;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.MultiInstanceInvalidationClient$callback$1;
import androidx.room.TransactionExecutor;
import androidx.window.embedding.ExtensionEmbeddingBackend;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.Processor;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.background.greedy.TimeLimiter;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.utils.WorkForegroundRunnable;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import app.imageloader.ActivityLifecycleObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

// Runnable whose 'kind' selects the action performed with 'target' and 'argument'.
public final class MultiTask implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    public MultiTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Used only as the loop counter in case 3.
        int i = 0;
        switch (kind) {
            // Posted onto the UI thread by ActivityScopedCache.getOrCreate whenever it creates a
            // value for this activity.
            case 0: {
                ComponentActivity activity = (ComponentActivity) target;
                Nd.s.f(activity, "$activity");
                ActivityScopedCache cache = (ActivityScopedCache) argument;
                Nd.s.f(cache, "this$0");
                activity.getLifecycle().addObserver(new ActivityLifecycleObserver(4, cache, activity));
                return;
            }
            case 1: {
                // Posted by MainThreadLiveData.postValue: the value is set on the handler's thread.
                MainThreadLiveData adapter = (MainThreadLiveData) target;
                Nd.s.f(adapter, "this$0");
                adapter.setValue(argument);
                return;
            }
            case 2: {
                ((TrustedWebActivityServiceConnectionPool) target).b.remove((Uri) argument);
                return;
            }
            // Both passes cover the same views: the first stores System.nanoTime() as a Long, the
            // second writes null. A tag id of -1 skips its pass.
            case 3: {
                ViewTransition viewTransition = (ViewTransition) target;
                View[] views = (View[]) argument;
                int setTagId = viewTransition.p;
                if (setTagId != -1) {
                    for (View view : views) {
                        view.setTag(setTagId, Long.valueOf(System.nanoTime()));
                    }
                }
                if (viewTransition.q != -1) {
                    int length = views.length;
                    while (i < length) {
                        views[i].setTag(viewTransition.q, null);
                        i++;
                    }
                }
                return;
            }
            case 4: {
                ResourcesCompat.FontCallback fontCallback = (ResourcesCompat.FontCallback) target;
                Object font = argument;
                fontCallback.onFontRetrieved((Typeface) font);
                return;
            }
            // A rejected offer throws instead of silently dropping the runnable; drainQueue runs
            // only after a successful offer.
            case 5: {
                DispatchQueue queue = (DispatchQueue) target;
                Runnable runnable = (Runnable) argument;
                if (!queue.d.offer(runnable)) {
                    throw new IllegalStateException("cannot enqueue any more runnables");
                }
                queue.drainQueue();
                return;
            }
            // The field is assigned before open(), so a thread blocked on the condition variable
            // sees the AudioManager once released.
            case 6: {
                AudioManagerCompat.a = (AudioManager) ((Context) target).getSystemService("audio");
                ((ConditionVariable) argument).open();
                return;
            }
            // Cases 7 to 15 forward target and argument to static helpers; the casts fix each
            // argument type, and a mismatch throws ClassCastException.
            case 7: {
                MediaMetricsListener.d((MediaMetricsListener) target, (TrackChangeEvent) argument);
                return;
            }
            case 8: {
                MediaMetricsListener.c((MediaMetricsListener) target, (NetworkEvent) argument);
                return;
            }
            case 9: {
                MediaMetricsListener.a((MediaMetricsListener) target, (PlaybackErrorEvent) argument);
                return;
            }
            case 10: {
                MediaMetricsListener.b((MediaMetricsListener) target, (PlaybackMetrics) argument);
                return;
            }
            case 11: {
                MediaMetricsListener.e((MediaMetricsListener) target, (PlaybackStateEvent) argument);
                return;
            }
            case 12: {
                AudioRendererEventListener.EventDispatcher.m((AudioRendererEventListener.EventDispatcher) target, (String) argument);
                return;
            }
            case 13: {
                DefaultAudioSink.a((AudioSink.Listener) target, (AudioSink.AudioTrackConfig) argument);
                return;
            }
            case 14: {
                SphericalGLSurfaceView.b((SphericalGLSurfaceView) target, (SurfaceTexture) argument);
                return;
            }
            case 15: {
                PlayerView.a((PlayerView) target, (Bitmap) argument);
                return;
            }
            // The tables array is copied, so observers never receive the caller's array.
            case 16: {
                int callbackField = MultiInstanceInvalidationClient$callback$1.d;
                MultiInstanceInvalidationClient multiInstanceInvalidationClient = (MultiInstanceInvalidationClient) target;
                Nd.s.f(multiInstanceInvalidationClient, "this$0");
                String[] tables = (String[]) argument;
                Nd.s.f(tables, "$tables");
                multiInstanceInvalidationClient.getInvalidationTracker().notifyObserversByTableNames(Arrays.copyOf(tables, tables.length));
                return;
            }
            // finally makes scheduleNext run even if the command throws, so the executor still
            // moves on to its next command.
            case 17: {
                Runnable runnable = (Runnable) target;
                Nd.s.f(runnable, "$command");
                TransactionExecutor executor = (TransactionExecutor) argument;
                Nd.s.f(executor, "this$0");
                try {
                    runnable.run();
                    return;
                } finally {
                    executor.scheduleNext();
                }
            }
            case 18: {
                ((ExtensionEmbeddingBackend.SplitListenerWrapper) target).c.accept((ArrayList) argument);
                return;
            }
            // Every listener is called with false inside the synchronized block, so all of them
            // run while that lock is held.
            case 19: {
                Processor processor = (Processor) target;
                WorkGenerationalId workGenerationalId = (WorkGenerationalId) argument;
                synchronized (processor.k) {
                    for (ExecutionListener executionListener : (ArrayList<ExecutionListener>) processor.j) {
                        executionListener.onExecuted(workGenerationalId, false);
                    }
                }
                return;
            }
            // The argument future is cancelled with interruption only if the worker's future is
            // already cancelled; otherwise nothing happens.
            case 20: {
                WorkerWrapper workerWrapper = (WorkerWrapper) target;
                if (workerWrapper.s.isCancelled()) {
                    ((ListenableFuture) argument).cancel(true);
                    return;
                }
                return;
            }
            case 21: {
                TimeLimiter limiter = (TimeLimiter) target;
                Nd.s.f(limiter, "this$0");
                StartStopToken token = (StartStopToken) argument;
                Nd.s.f(token, "$token");
                limiter.b.stopWork(token, 3);
                return;
            }
            // The listener list is walked as passed in. The tracker field is read anew for each
            // listener.
            case 22: {
                List listenersList = (List) target;
                Nd.s.f(listenersList, "$listenersList");
                ConstraintTracker constraintTracker = (ConstraintTracker) argument;
                Nd.s.f(constraintTracker, "this$0");
                Iterator it = listenersList.iterator();
                while (it.hasNext()) {
                    ((ConstraintListener) it.next()).onConstraintChanged(constraintTracker.e);
                }
                return;
            }
            // Cancellation is passed on to the result future; otherwise the result is chained to
            // getForegroundInfoAsync().
            case 23: {
                WorkForegroundRunnable workForegroundRunnable = (WorkForegroundRunnable) target;
                if (!workForegroundRunnable.c.isCancelled()) {
                    ((SettableFuture) argument).setFuture(workForegroundRunnable.f.getForegroundInfoAsync());
                    return;
                } else {
                    ((SettableFuture) argument).cancel(true);
                    return;
                }
            }
            // Cases 24 to 28 and the default branch all cast target to b6.f_2.
            case 24: {
                ((b6.f_2) target).Q((O4.f_2) argument);
                return;
            }
            case 25: {
                ((b6.f_2) target).N((O4.p_2) argument);
                return;
            }
            case 26: {
                ((b6.f_2) target).m((O4.d_2) argument);
                return;
            }
            case 27: {
                ((b6.f_2) target).s((O4.r) argument);
                return;
            }
            case 28: {
                ((b6.f_2) target).L((V_2) argument);
                return;
            }
            // Every kind not listed, including negatives and anything above 28, lands here.
            default: {
                ((b6.f_2) target).O((p0_2) argument);
            }
        }
    }
}
