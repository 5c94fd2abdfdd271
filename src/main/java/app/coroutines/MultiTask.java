/*
 * Runs one of many small callbacks chosen by an integer kind, so a single Runnable type can be
 * posted to UI threads, handlers and executors. Each case casts target and argument to the types
 * it expects and makes one call. A kind built with other types fails with a ClassCastException
 * when it runs. Kind 0 comes from ActivityScopedCache, and the other cases forward to font, media,
 * Room, window embedding and work-constraint callbacks.
 */
package app.coroutines;

import O4.V_2;
import O4.p0_2;

import android.content.Context;
import android.graphics.Typeface;

import androidx.activity.ComponentActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.media3.common.audio.AudioManagerCompat;
import androidx.media3.common.util.ConditionVariable;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.TransactionExecutor;
import androidx.window.embedding.ExtensionEmbeddingBackend;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.trackers.ConstraintTracker;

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
        switch (kind) {
            case 0: {
                ComponentActivity activity = (ComponentActivity) target;
                Nd.s.f(activity, "$activity");
                ActivityScopedCache cache = (ActivityScopedCache) argument;
                Nd.s.f(cache, "this$0");
                // This runs on the UI thread because ActivityScopedCache posts it with
                // runOnUiThread, and lifecycle observers are added on the main thread. The
                // observer receives both the cache and the activity.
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
            // Kinds 2, 3, 5, 7 to 11, 14, 15, 19 to 21 and 23 were copies of lambdas that reach into
            // private members of androidx browser, constraintlayout, lifecycle, media3 and work;
            // those libraries run their own, and nothing in the project posts these kinds.
            case 4: {
                ResourcesCompat.FontCallback fontCallback = (ResourcesCompat.FontCallback) target;
                Object font = argument;
                // The argument must be a Typeface, or the cast fails before the callback is
                // reached.
                fontCallback.onFontRetrieved((Typeface) font);
                return;
            }
            // The AudioManager is cached before open(), so a thread blocked on the condition variable
            // sees it once released.
            case 6: {
                AudioManagerCompat.getAudioManager((Context) target);
                ((ConditionVariable) argument).open();
                return;
            }
            // Reports the released decoder, named by the string argument, to the audio event
            // dispatcher.
            case 12: {
                ((AudioRendererEventListener.EventDispatcher) target).decoderReleased((String) argument);
                return;
            }
            // Tells the sink listener that the audio track built from the given configuration was
            // released.
            case 13: {
                ((AudioSink.Listener) target).onAudioTrackReleased((AudioSink.AudioTrackConfig) argument);
                return;
            }
            case 16: {
                MultiInstanceInvalidationClient multiInstanceInvalidationClient = (MultiInstanceInvalidationClient) target;
                Nd.s.f(multiInstanceInvalidationClient, "this$0");
                String[] tables = (String[]) argument;
                Nd.s.f(tables, "$tables");
                // Passes a copy of the table names, so the tracker gets an array separate from the
                // one this task holds.
                multiInstanceInvalidationClient.getInvalidationTracker().notifyObserversByTableNames(Arrays.copyOf(tables, tables.length));
                return;
            }
            case 17: {
                Runnable runnable = (Runnable) target;
                Nd.s.f(runnable, "$command");
                TransactionExecutor executor = (TransactionExecutor) argument;
                Nd.s.f(executor, "this$0");
                // The finally block schedules the next queued command even when this one throws,
                // so one failing command does not stop the transaction executor's queue.
                try {
                    runnable.run();
                    return;
                } finally {
                    executor.scheduleNext();
                }
            }
            // Hands the list argument to the callback of the wrapped split listener.
            case 18: {
                ((ExtensionEmbeddingBackend.SplitListenerWrapper) target).getCallback().accept((ArrayList) argument);
                return;
            }
            case 22: {
                List listenersList = (List) target;
                Nd.s.f(listenersList, "$listenersList");
                ConstraintTracker constraintTracker = (ConstraintTracker) argument;
                Nd.s.f(constraintTracker, "this$0");
                // The tracker's state is read again for each listener, so every listener gets the
                // value current at its own turn.
                Iterator it = listenersList.iterator();
                while (it.hasNext()) {
                    ((ConstraintListener) it.next()).onConstraintChanged(constraintTracker.getState());
                }
                return;
            }
            // Kinds 24 to 28 and the default case all call one method on the same target type,
            // each with a differently typed argument.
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
            // Any kind without a case of its own, such as 2 or 30, also lands here and must then
            // carry these types.
            default: {
                ((b6.f_2) target).O((p0_2) argument);
            }
        }
    }
}
