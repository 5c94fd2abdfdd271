package handler;

import app.core.helpers.MultiRoleHelper;
import app.holder2.TaggedHolder;
import app.http.ProxyAdapter;
import app.popup.ThreadGuard;
import app.sharing.ProgressWidget;
import app.sharing.VideoSharePanel;
import callback.Listener;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.wrapper.ZkViewSDK;
import com.zk.adengine.lk_animation.Animation2;
import com.zk.adengine.lk_interfaces.SdkListener;
import com.zk.adengine.lk_sdk.ClockWidget;
import com.zk.adengine.lk_sdk.interfaces.ViewListener;
import com.zk.adengine.lk_sdkwrapper.BackgroundHolder;
import com.zk.adengine.lk_sdkwrapper.SdkWrapper;
import com.zk.adengine.lk_view.BitmapView;
import com.zk.adengine.lk_view.ListenerRegistry;
import com.zk.adengine.lk_view.ProgressEvent;
import com.zk.adengine.lk_view.VideoController;
import com.zk.adengine.log.LogEvent;
import com.zk.adengine.log.LogRequest;

import app.loader.Callbacks;
import loader.LatencyStats;
import loader.MessageTask;
import loader.NetworkLogs;
import loader.NetworkRetry;
import loader.Request;
import loader.RequestDispatcher;
import loader.RetryStrategy;
import loader.StrictPolicy;
import loader.Task;
import loader.ThreadPool;

import renderer.AnimationRenderer;
import renderer.InputReaderThread;
import renderer.TaskThread;

import r0.w_2;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Random;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;

import org.json.JSONObject;

public final class DispatchHandler extends Handler {
    public final int type;
    public final Object target;

    public DispatchHandler(Looper looper, Object target, int type) {
            super(looper);
            this.type = type;
            this.target = target;
    }

    /**
     * The type picks the branch in handleMessage, and every type outside 0 to 10 falls to the
     * default branch, which casts the target to a WeakReference. A caller passing such a type here
     * must pass a WeakReference, or each message throws ClassCastException.
     */
    public DispatchHandler(Object target, Looper looper, int type) {
            super(looper);
            this.type = type;
            this.target = target;
    }

    public DispatchHandler(Looper looper, ProxyAdapter adapter) {
            super(looper);
            this.type = 1;
            this.target = adapter;
    }

    /**
     * Only a weak reference to the listener is kept, so a message still queued does not keep the
     * listener alive. Once it is collected, the default branch drops messages.
     */
    public DispatchHandler(Looper looper, Listener listener) {
            super(looper);
            this.type = 11;
            this.target = new WeakReference<>(listener);
    }

    @Override
    public final void handleMessage(Message msg) {
            switch (this.type) {
                case 0: {
                    int what = msg.what;
                    AnimatedDrawable animatedDrawable = (AnimatedDrawable) this.target;
                    if (what == 1 || what == 2) {
                        // Any registered entry is reported as an error.
                        Iterator it = new ArrayList(animatedDrawable.listeners).iterator();
                        if (it.hasNext()) {
                            throw w_2.b(it);
                        }
                    }
                    return;
                }
                case 1: {
                    ProxyAdapter adapter = (ProxyAdapter) this.target;
                    switch (msg.what) {
                        case 1: {
                            // msg.obj must be a Double, or the unboxing cast throws. The update is
                            // dropped while there is no thumbnail holder.
                            double percentage = (Double) msg.obj;
                            ProgressWidget holder = ((VideoSharePanel) adapter.delegate).thumbnailHolder;
                            if (holder != null) {
                                holder.binding.content.progressContentBinding.o7PanelProgressBar.setPercentage(percentage);
                            }
                            return;
                        }
                        case 3:
                            adapter.applyLocalFile(AnimationRenderer.getInstance().engine.getLocalFile());
                            return;
                        case 14: {
                            ((Integer) msg.obj).intValue();
                            ProgressWidget view = ((VideoSharePanel) adapter.delegate).thumbnailHolder;
                            if (view != null) {
                                view.tryActivate();
                            }
                            return;
                        }
                        case 15: {
                            Throwable th = (Throwable) msg.obj;
                            ((VideoSharePanel) adapter.delegate).shareCancelled = true;
                            th.toString();
                            ThreadGuard.postToMain(new androidx.window.area.b_2(adapter, 7));
                            return;
                        }
                        case 111: {
                            // The reader is flagged as stopped before the TaskThread starts, so
                            // the new thread already sees the flag.
                            InputReaderThread reader = AnimationRenderer.getInstance().listenerThread.recorder.reader;
                            if (reader != null) {
                                reader.stopped = true;
                                new TaskThread(reader, true).start();
                            }
                            return;
                        }
                        default:
                            return;
                    }
                }
                case 2: {
                    MultiRoleHelper helper = (MultiRoleHelper) this.target;
                    // Once the clock stops, pending ticks are removed and no new one is queued,
                    // which ends the loop.
                    if (((ClockWidget) helper.third).stopped) {
                        removeMessages(0);
                    } else {
                        for (Animation2 animation : (ArrayList<Animation2>) helper.first) {
                            if (!animation.enabled) {
                                continue;
                            }
                            long elapsed = SystemClock.uptimeMillis() - animation.startTime;
                            // Restart the animation once it has run its full duration.
                            if (elapsed >= animation.getDuration() || elapsed < 0L) {
                                animation.startTime = SystemClock.uptimeMillis();
                                elapsed = 0L;
                            }
                            animation.update(elapsed);
                        }
                        // Each tick queues the next one as what 0, so the loop runs until the
                        // clock is stopped.
                        sendEmptyMessageDelayed(0, ((ClockWidget) helper.third).interval - 3L);
                    }
                    return;
                }
                case 3: {
                    ClockWidget clockWidget = (ClockWidget) this.target;
                    clockWidget.time.setToNow();
                    String second = ClockWidget.pad(clockWidget.time.second);
                    clockWidget.variables.put("second", second);
                    // Reschedules itself every 1000 ms with no stop condition in this branch. The
                    // seconds value is stored padded.
                    sendEmptyMessageDelayed(0, 1000L);
                    return;
                }
                case 4: {
                    int what = msg.what;
                    BackgroundHolder holder = (BackgroundHolder) this.target;
                    try {
                        // Message 1 decodes on this handler's thread and hands the bitmap to
                        // renderHandler. A null renderHandler drops the result.
                        if (what == 1) {
                            HashMap hashMap = (HashMap) msg.obj;
                            View view = (View) hashMap.get("param_view");
                            String path = (String) hashMap.get("param_path");
                            String resIndex = (String) hashMap.get("ad_res_index");
                            if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                                Bitmap bitmap = BitmapFactory.decodeFile(path);
                                Handler renderHandler = holder.renderHandler;
                                if (renderHandler != null) {
                                    renderHandler.post(new com.bugsnag.android.b_2(this, resIndex, view, path, bitmap));
                                }
                            }
                        } else if (what == 2 && !holder.disabled) {
                            ArrayList<String> names = new ArrayList<>();
                            File dir = new File(holder.cacheDir + "/adres");
                            if (dir.exists()) {
                                File[] files = dir.listFiles();
                                if (files != null) {
                                    for (File file : files) {
                                        if (!file.isDirectory()) {
                                            names.add(file.getName());
                                        }
                                    }
                                    // Pick a random cached resource and hand it over for decoding.
                                    holder.currentKey = names.get(new Random().nextInt(names.size()));
                                    String path = holder.cacheDir + "/adres/" + holder.currentKey;
                                    Message next = Message.obtain();
                                    HashMap<String, Object> params = new HashMap<>();
                                    params.put("param_view", ((HashMap) msg.obj).get("param_view"));
                                    params.put("param_path", path);
                                    params.put("ad_res_index", "" + BackgroundHolder.resIndexOf(holder.currentKey));
                                    next.obj = params;
                                    next.what = 1;
                                    // The chosen file can vanish between listing and now. It is
                                    // rechecked so message 1 always carries an existing path.
                                    if (new File(path).exists()) {
                                        Handler callbackHandler = holder.callbackHandler;
                                        if (callbackHandler != null) {
                                            callbackHandler.sendMessage(next);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                    return;
                }
                case 5: {
                    super.handleMessage(msg);
                    int what = msg.what;
                    ListenerRegistry registry = (ListenerRegistry) this.target;
                    if (what == 0) {
                        try {
                            if (!registry.active.isEmpty()) {
                                for (ViewListener viewListener : (CopyOnWriteArrayList<ViewListener>) registry.active) {
                                    viewListener.onReady();
                                }
                            }
                        } catch (Throwable ignored) {
                        }
                    } else if (what == 1) {
                        // Both lists are null-checked here, while the other branches rely on the
                        // catch to absorb a null list.
                        CopyOnWriteArrayList pending = registry.pending;
                        if (pending != null) {
                            pending.clear();
                        }
                        CopyOnWriteArrayList active = registry.active;
                        if (active != null) {
                            active.clear();
                        }
                    } else if (what == 2) {
                        try {
                            // Progress is delivered only while pending or active is empty. With
                            // both non-empty the update is skipped.
                            if (!registry.pending.isEmpty() && !registry.active.isEmpty()) {
                                return;
                            }
                            Iterator it = registry.listeners.iterator();
                            while (it.hasNext()) {
                                ViewListener viewListener = (ViewListener) it.next();
                                ProgressEvent event = (ProgressEvent) msg.obj;
                                viewListener.onProgress(event.valueA, event.valueB);
                                viewListener.onUpdate();
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                    return;
                }
                case 6:
                    try {
                        BitmapView bitmapView = (BitmapView) this.target;
                        // The bitmap is replaced under the view's lock, so code synchronized on
                        // the same view never sees a half-assigned bitmap.
                        synchronized (bitmapView) {
                            bitmapView.bitmap = BitmapFactory.decodeFile(bitmapView.source.basePath + msg.obj, bitmapView.options);
                        }
                        // postInvalidate may be called from any thread, so this works whatever
                        // looper the handler runs on.
                        bitmapView.postInvalidate();
                    } catch (Throwable ignored) {
                    }
                    return;
                case 7: {
                    VideoController controller = (VideoController) this.target;
                    super.handleMessage(msg);
                    if (msg.what == 0) {
                        try {
                            if (controller.playing) {
                                MediaPlayer player = controller.player;
                                if (player != null) {
                                    SdkWrapper sdkWrapper = controller.config.sdkWrapper;
                                    String resId = controller.resId;
                                    int resIndex = controller.resIndex;
                                    int currentPosition = player.getCurrentPosition();
                                    int duration = controller.duration;
                                    HashMap params = controller.params;
                                    SdkListener listener = sdkWrapper.listener;
                                    if (listener != null) {
                                        listener.onPlayProgress(resId, resIndex, currentPosition, duration, params);
                                    }
                                }
                            }
                            // The poll reschedules itself only while a player exists and the
                            // controller is active. Clearing either ends the loop after the
                            // current tick.
                            if (controller.player != null && controller.active) {
                                sendEmptyMessageDelayed(0, controller.config.interval);
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                    return;
                }
                case 8:
                    super.handleMessage(msg);
                    if (msg.what == 1) {
                        LogEvent event = (LogEvent) msg.obj;
                        TaggedHolder holder = (TaggedHolder) this.target;
                        try {
                            JSONObject jSONObject = new JSONObject();
                            // A missing resId is derived from the resource path before
                            // serialization, so the logged event and the payload agree.
                            if (TextUtils.isEmpty(event.resId)) {
                                event.resId = TaggedHolder.findResIdDirectory(event.resPath);
                            }
                            jSONObject.put("action_message", event.actionMessage);
                            jSONObject.put("res_id", event.resId);
                            jSONObject.put("ad_id", event.adId);
                            jSONObject.put("user_id", event.userId);
                            jSONObject.put("action_time", event.actionTime);
                            jSONObject.put("res_type", event.resType);
                            jSONObject.put("scene", event.scene);
                            jSONObject.put("action", event.action);
                            jSONObject.put("ext", event.ext);
                            String payload = new LogRequest((Context) holder.slotA, jSONObject.toString(), event.userId).toString();
                            JSONObject jSONObject2 = new JSONObject();
                            long currentTimeMillis = System.currentTimeMillis();
                            try {
                                jSONObject2.put("appId", "YOUR_APP_ID");
                                jSONObject2.put("timestamp", currentTimeMillis);
                                jSONObject2.put("json", payload);
                            } catch (Exception ignored) {
                            }
                            ZkViewSDK.getInstance().postLogToServer(event.endpoint, jSONObject2.toString());
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                    }
                    return;
                case 9: {
                    RequestDispatcher dispatcher = (RequestDispatcher) this.target;
                    switch (msg.what) {
                        case 1:
                            dispatcher.deliver((Request) msg.obj, true);
                            break;
                        // Clears every trace of the request: its slot in the task, dropping the
                        // task once empty, its paused entry if the tag is paused, and any parked
                        // replay entry.
                        case 2: {
                            Request request = (Request) msg.obj;
                            String key = request.cacheKey;
                            LinkedHashMap tasks = dispatcher.tasks;
                            Task task = (Task) tasks.get(key);
                            Callbacks callbacks = request.callbacks;
                            if (task != null) {
                                task.addRequest(request);
                                if (task.isDone()) {
                                    tasks.remove(key);
                                    callbacks.getClass();
                                }
                            }
                            if (dispatcher.activeTags.contains(request.tag)) {
                                dispatcher.pendingByKey.remove(request.getTarget());
                                callbacks.getClass();
                            }
                            Request failed = (Request) dispatcher.requestsByTarget.remove(request.getTarget());
                            if (failed != null) {
                                failed.callbacks.getClass();
                            }
                            break;
                        }
                        case 4: {
                            Task task = (Task) msg.obj;
                            Bitmap bitmap = task.bitmap;
                            String key = task.key;
                            // The bitmap is cached before the task leaves tasks, so a lookup by
                            // the same key finds one or the other.
                            dispatcher.cache.put(key, bitmap);
                            dispatcher.tasks.remove(key);
                            dispatcher.finish(task);
                            task.owner.getClass();
                            break;
                        }
                        case 5: {
                            Task task = (Task) msg.obj;
                            Future future = task.future;
                            // A cancelled task is left alone: no retry and no dispatch.
                            if (future != null && future.isCancelled()) {
                                break;
                            }
                            ThreadPool pool = dispatcher.pool;
                            // A shut-down pool cannot take resubmissions, so the task is
                            // dispatched at once as a failure without replay.
                            if (pool.isShutdown()) {
                                dispatcher.dispatchTask(task, false);
                                break;
                            }
                            boolean checkNetwork = dispatcher.checkNetwork;
                            NetworkInfo activeNetwork = null;
                            if (checkNetwork) {
                                StringBuilder logBuilder = NetworkLogs.logBuilder;
                                activeNetwork = ((ConnectivityManager) dispatcher.context.getSystemService("connectivity"))
                                        .getActiveNetworkInfo();
                            }
                            // The retry budget is spent before the strategy is asked, so a task
                            // with retriesLeft 2 is resubmitted at most twice. At 0 the strategy
                            // is never consulted.
                            int retriesLeft = task.retriesLeft;
                            RetryStrategy strategy = task.strategy;
                            boolean retry;
                            if (retriesLeft > 0) {
                                task.retriesLeft = retriesLeft - 1;
                                retry = strategy.shouldRetry(activeNetwork);
                            } else {
                                retry = false;
                            }
                            if (retry) {
                                task.owner.getClass();
                                if (task.requester instanceof StrictPolicy) {
                                    task.flags |= 1;
                                }
                                task.future = pool.submit(task);
                                break;
                            }
                            // Replay applies only when network checking is on and the strategy is
                            // a NetworkRetry. The task's requests are then parked in
                            // requestsByTarget, keyed weakly by target, until message 9 reports a
                            // connection.
                            boolean replay = checkNetwork && strategy instanceof NetworkRetry;
                            dispatcher.dispatchTask(task, replay);
                            if (replay) {
                                // Keep the requests so they can be delivered again once the network returns.
                                Request request = task.request;
                                WeakHashMap requestsByTarget = dispatcher.requestsByTarget;
                                if (request != null) {
                                    Object requestTarget = request.getTarget();
                                    if (requestTarget != null) {
                                        request.dispatched = true;
                                        requestsByTarget.put(requestTarget, request);
                                    }
                                }
                                ArrayList extra = task.extra;
                                if (extra != null) {
                                    int size = extra.size();
                                    for (int i = 0; i < size; i++) {
                                        Request extraRequest = (Request) extra.get(i);
                                        Object extraTarget = extraRequest.getTarget();
                                        if (extraTarget != null) {
                                            extraRequest.dispatched = true;
                                            requestsByTarget.put(extraTarget, extraRequest);
                                        }
                                    }
                                }
                            }
                            break;
                        }
                        case 6:
                            dispatcher.dispatchTask((Task) msg.obj, false);
                            break;
                        case 7: {
                            // The batch is copied before the list is cleared, so items added later
                            // go to the next batch. Message 8 is sent even when the copy is empty.
                            ArrayList pendingBatch = dispatcher.pendingBatch;
                            ArrayList batch = new ArrayList<>(pendingBatch);
                            pendingBatch.clear();
                            Handler handler = dispatcher.handler;
                            handler.sendMessage(handler.obtainMessage(8, batch));
                            if (!batch.isEmpty()) {
                                ((Task) batch.get(0)).owner.getClass();
                            }
                            break;
                        }
                        case 9: {
                            NetworkInfo networkInfo = (NetworkInfo) msg.obj;
                            ThreadPool pool = dispatcher.pool;
                            // The network type and subtype values are the ConnectivityManager and
                            // TelephonyManager constants. Type 0 is mobile: GPRS and EDGE (1, 2)
                            // map to state 1, and UMTS, CDMA and the EVDO variants (3 to 6, 12)
                            // map to state 2. Wifi, WiMAX and ethernet (1, 6, 9) map to state 4,
                            // and anything else, including no network, maps to state 3.
                            if (pool instanceof ThreadPool) {
                                if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                                    int type = networkInfo.getType();
                                    if (type == 0) {
                                        switch (networkInfo.getSubtype()) {
                                            case 1:
                                            case 2:
                                                pool.setNetworkState(1);
                                                break;
                                            case 3:
                                            case 4:
                                            case 5:
                                            case 6:
                                            case 12:
                                                pool.setNetworkState(2);
                                                break;
                                            default:
                                                pool.setNetworkState(3);
                                                break;
                                        }
                                    } else if (type == 1 || type == 6 || type == 9) {
                                        pool.setNetworkState(4);
                                    } else {
                                        pool.setNetworkState(3);
                                    }
                                } else {
                                    pool.setNetworkState(3);
                                }
                            }
                            // Only a connected network replays parked requests; connecting is not
                            // enough. Each entry is removed through the iterator before delivery,
                            // so no request is replayed twice.
                            if (networkInfo != null && networkInfo.isConnected()) {
                                WeakHashMap requestsByTarget = dispatcher.requestsByTarget;
                                if (!requestsByTarget.isEmpty()) {
                                    Iterator it = requestsByTarget.values().iterator();
                                    while (it.hasNext()) {
                                        Request request = (Request) it.next();
                                        it.remove();
                                        request.callbacks.getClass();
                                        dispatcher.deliver(request, false);
                                    }
                                }
                            }
                            break;
                        }
                        case 10:
                            break;
                        case 11: {
                            Object tag = msg.obj;
                            // Set.add returns false when the tag is already paused, so a repeated
                            // pause is a no-op.
                            if (!dispatcher.activeTags.add(tag)) {
                                break;
                            }
                            Iterator it = dispatcher.tasks.values().iterator();
                            while (it.hasNext()) {
                                Task task = (Task) it.next();
                                task.owner.getClass();
                                Request request = task.request;
                                ArrayList extra = task.extra;
                                boolean hasExtra = extra != null && !extra.isEmpty();
                                if (request == null && !hasExtra) {
                                    continue;
                                }
                                WeakHashMap pendingByKey = dispatcher.pendingByKey;
                                if (request != null && request.tag.equals(tag)) {
                                    task.addRequest(request);
                                    pendingByKey.put(request.getTarget(), request);
                                }
                                if (hasExtra) {
                                    for (int i = extra.size() - 1; i >= 0; i--) {
                                        Request extraRequest = (Request) extra.get(i);
                                        if (extraRequest.tag.equals(tag)) {
                                            task.addRequest(extraRequest);
                                            pendingByKey.put(extraRequest.getTarget(), extraRequest);
                                        }
                                    }
                                }
                                // A task is dropped through the iterator, which avoids
                                // ConcurrentModificationException on tasks, once all its requests
                                // have been moved to pendingByKey.
                                if (task.isDone()) {
                                    it.remove();
                                }
                            }
                            break;
                        }
                        case 12: {
                            Object tag = msg.obj;
                            // Resuming a tag that was not paused does nothing. Matching requests
                            // are collected and handed back as one message 13, and nothing is sent
                            // if none matched.
                            if (!dispatcher.activeTags.remove(tag)) {
                                break;
                            }
                            ArrayList resumed = null;
                            Iterator it = dispatcher.pendingByKey.values().iterator();
                            while (it.hasNext()) {
                                Request request = (Request) it.next();
                                if (request.tag.equals(tag)) {
                                    if (resumed == null) {
                                        resumed = new ArrayList<>();
                                    }
                                    resumed.add(request);
                                    it.remove();
                                }
                            }
                            if (resumed != null) {
                                Handler handler = dispatcher.handler;
                                handler.sendMessage(handler.obtainMessage(13, resumed));
                            }
                            break;
                        }
                        default:
                            // Message codes this dispatcher does not handle are forwarded to the
                            // main thread with tag 0.
                            Callbacks.mainHandler.post(new MessageTask(msg, 0));
                            break;
                    }
                    return;
                }
                case 10: {
                    LatencyStats stats = (LatencyStats) this.target;
                    switch (msg.what) {
                        case 0:
                            stats.startedCount++;
                            return;
                        case 1:
                            stats.finishedCount++;
                            return;
                        case 2: {
                            // msg.arg1 is an int widened to long so the running total does not
                            // overflow int. The average is integer division, for example a total
                            // of 300 over 4 gives 75. The count is incremented first, so the
                            // divisor is never zero.
                            long size = msg.arg1;
                            stats.sizeCount++;
                            stats.totalSize += size;
                            stats.averageSize = stats.totalSize / stats.sizeCount;
                            return;
                        }
                        case 3: {
                            long time = msg.arg1;
                            stats.timeCount++;
                            stats.totalTime += time;
                            stats.averageTime = stats.totalTime / stats.timeCount;
                            return;
                        }
                        case 4: {
                            // Latency arrives boxed in msg.obj as a Long rather than in arg1, so
                            // values beyond int range are kept.
                            long latency = (Long) msg.obj;
                            stats.latencyCount++;
                            stats.totalLatency += latency;
                            stats.averageLatency = stats.totalLatency / stats.latencyCount;
                            return;
                        }
                        default:
                            // Unhandled codes are forwarded to the main thread, tagged 1 to tell
                            // them apart from dispatcher messages.
                            Callbacks.mainHandler.post(new MessageTask(msg, 1));
                            return;
                    }
                }
                default: {
                    Listener listener = (Listener) ((WeakReference) this.target).get();
                    // Messages are dropped silently once the listener has been collected, and a
                    // null message is never passed on.
                    if (listener != null && msg != null) {
                        listener.handle(msg);
                    }
                    return;
                }
            }
    }
}
