/*
 * Routes messages on a Looper to one of several targets, chosen by a type fixed when the handler
 * is built. Each type casts the target to its own class and reads msg.what and msg.obj in its own
 * way. Several branches post sendEmptyMessageDelayed(0, ...) to themselves, so one message 0
 * starts a repeating tick (animation frames, a clock second, video progress) that runs until that
 * branch's stop condition holds. Type 11, from the Listener constructor, and any other type
 * outside 0 to 8 reach the default branch, which forwards each message to a weakly held Listener.
 * Several branches catch every Throwable, so a failure ends only the message being handled.
 */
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

import renderer.AnimationRenderer;
import renderer.InputReaderThread;
import renderer.TaskThread;

import r0.w_2;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public final class DispatchHandler extends Handler {
    /**
     * Fixed at construction and never changed, so a handler always runs the same branch of
     * handleMessage.
     */
    public final int type;
    /**
     * Held as a plain Object and cast in each branch, so its runtime class must match what the
     * branch for the chosen type expects.
     */
    public final Object target;

    /**
     * Unlike the other constructors, these two take the type from the caller and store the target
     * unchanged.
     */
    public DispatchHandler(Looper looper, Object target, int type) {
            super(looper);
            this.type = type;
            this.target = target;
    }

    /**
     * The type picks the branch in handleMessage, and every type outside 0 to 8 falls to the
     * default branch, which casts the target to a WeakReference. A caller passing such a type here
     * must pass a WeakReference, or each message throws ClassCastException.
     */
    public DispatchHandler(Object target, Looper looper, int type) {
            super(looper);
            this.type = type;
            this.target = target;
    }

    /**
     * Fixes the type to 1, the branch that reads ProxyAdapter messages.
     */
    public DispatchHandler(Looper looper, ProxyAdapter adapter) {
            super(looper);
            this.type = 1;
            this.target = adapter;
    }

    /**
     * Type 11 has no case of its own and falls to the default branch, so the listener is wrapped
     * in a WeakReference to match that branch's cast and to keep this handler from holding the
     * listener alive.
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
                    // Only what values 1 and 2 are handled, and any other value does nothing.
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
                            // Unboxing assumes msg.obj is a Double, and the percentage is
                            // forwarded unchanged to the progress bar.
                            double percentage = (Double) msg.obj;
                            ProgressWidget holder = ((VideoSharePanel) adapter.delegate).thumbnailHolder;
                            // The thumbnail holder may be absent, and then the update is dropped.
                            if (holder != null) {
                                holder.binding.content.progressContentBinding.o7PanelProgressBar.setPercentage(percentage);
                            }
                            return;
                        }
                        case 3:
                            // Takes the local file from the engine of the AnimationRenderer
                            // singleton and gives it to the adapter.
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
                            InputReaderThread reader = AnimationRenderer.getInstance().listenerThread.recorder.reader;
                            if (reader != null) {
                                // The reader is marked stopped before the TaskThread starts, so
                                // the thread starts only after the flag is set.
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
                    if (((ClockWidget) helper.third).stopped) {
                        // Once the clock widget reports stopped, pending tick messages are
                        // removed, and without a new send the loop ends here.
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
                        // Schedules the next frame 3 ms earlier than the interval, so an interval
                        // of 16 gives a 13 ms delay.
                        sendEmptyMessageDelayed(0, ((ClockWidget) helper.third).interval - 3L);
                    }
                    return;
                }
                case 3: {
                    ClockWidget clockWidget = (ClockWidget) this.target;
                    // Reads the current time on each tick and stores only the padded second under
                    // the "second" key.
                    clockWidget.time.setToNow();
                    String second = ClockWidget.pad(clockWidget.time.second);
                    clockWidget.variables.put("second", second);
                    // Reschedules itself every 1000 ms with no stop condition in this branch, so
                    // the tick repeats until its messages are removed elsewhere.
                    sendEmptyMessageDelayed(0, 1000L);
                    return;
                }
                case 4: {
                    // What 1 decodes a chosen file, and what 2 picks a random cached file and
                    // sends a what 1 message back to the callback handler, so a what 2 usually
                    // leads to a what 1 that does the decoding.
                    int what = msg.what;
                    BackgroundHolder holder = (BackgroundHolder) this.target;
                    try {
                        if (what == 1) {
                            HashMap hashMap = (HashMap) msg.obj;
                            View view = (View) hashMap.get("param_view");
                            String path = (String) hashMap.get("param_path");
                            String resIndex = (String) hashMap.get("ad_res_index");
                            // An empty path or a file that no longer exists is skipped without any
                            // message.
                            if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                                Bitmap bitmap = BitmapFactory.decodeFile(path);
                                Handler renderHandler = holder.renderHandler;
                                if (renderHandler != null) {
                                    // The decoded bitmap is posted to the render handler with the
                                    // index, view and path, so applying it happens on that
                                    // handler's thread, not here.
                                    renderHandler.post(new com.bugsnag.android.b_2(this, resIndex, view, path, bitmap));
                                }
                            }
                        } else if (what == 2 && !holder.disabled) {
                            ArrayList<String> names = new ArrayList<>();
                            // Only plain files directly inside the adres subfolder of cacheDir
                            // count, and subdirectories are skipped.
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
                                    // The view is carried over from the incoming message's map, so
                                    // a what 2 message must hold a HashMap with param_view.
                                    params.put("param_view", ((HashMap) msg.obj).get("param_view"));
                                    params.put("param_path", path);
                                    params.put("ad_res_index", "" + BackgroundHolder.resIndexOf(holder.currentKey));
                                    next.obj = params;
                                    next.what = 1;
                                    // The file is checked once more before sending, and the
                                    // message is dropped if it is gone or there is no callback
                                    // handler.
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
                            // Message 0 calls onReady on each active listener, and an exception
                            // thrown by one listener stops the rest.
                            if (!registry.active.isEmpty()) {
                                for (ViewListener viewListener : (CopyOnWriteArrayList<ViewListener>) registry.active) {
                                    viewListener.onReady();
                                }
                            }
                        } catch (Throwable ignored) {
                        }
                    } else if (what == 1) {
                        // Message 1 clears both lists, and either may be null, so each is checked
                        // on its own.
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
                            // Progress goes out only when pending or active is empty. If both hold
                            // entries, the message is dropped.
                            if (!registry.pending.isEmpty() && !registry.active.isEmpty()) {
                                return;
                            }
                            Iterator it = registry.listeners.iterator();
                            while (it.hasNext()) {
                                ViewListener viewListener = (ViewListener) it.next();
                                // msg.obj must be a ProgressEvent, and each listener gets its two
                                // values and then onUpdate.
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
                        // The new bitmap is assigned while holding the view's monitor, so code
                        // that locks the view sees the old bitmap or the new one, never a partial
                        // state.
                        synchronized (bitmapView) {
                            // The file path is basePath joined directly with msg.obj, with no
                            // separator added.
                            bitmapView.bitmap = BitmapFactory.decodeFile(bitmapView.source.basePath + msg.obj, bitmapView.options);
                        }
                        // postInvalidate is used because this handler's looper need not be the UI
                        // thread.
                        bitmapView.postInvalidate();
                    } catch (Throwable ignored) {
                    }
                    return;
                case 7: {
                    VideoController controller = (VideoController) this.target;
                    super.handleMessage(msg);
                    if (msg.what == 0) {
                        try {
                            // Progress goes out only while playing and with a player, and the
                            // position comes from the MediaPlayer while the duration is the stored
                            // value.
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
                            // The poll repeats every config.interval ms while a player exists and
                            // the controller is active. Clearing either one ends the loop at the
                            // next tick.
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
                            // An empty resId is filled in from the resource path before the event
                            // is serialized, which also changes the event object.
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
                            // The event JSON is wrapped by LogRequest with the holder's context
                            // and the user id, and its string form becomes the inner payload.
                            String payload = new LogRequest((Context) holder.slotA, jSONObject.toString(), event.userId).toString();
                            JSONObject jSONObject2 = new JSONObject();
                            long currentTimeMillis = System.currentTimeMillis();
                            try {
                                // The envelope holds the app id, the send time in milliseconds and
                                // the payload string. A failure here is ignored, so a partial
                                // envelope can still be posted.
                                jSONObject2.put("appId", "YOUR_APP_ID");
                                jSONObject2.put("timestamp", currentTimeMillis);
                                jSONObject2.put("json", payload);
                            } catch (Exception ignored) {
                            }
                            // Posts to the endpoint named by the event, and any failure from the
                            // LogRequest step onward is printed, not rethrown.
                            ZkViewSDK.getInstance().postLogToServer(event.endpoint, jSONObject2.toString());
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                    }
                    return;
                default: {
                    Listener listener = (Listener) ((WeakReference) this.target).get();
                    // The listener may already be collected, and then the message is dropped. A
                    // null msg is also skipped.
                    if (listener != null && msg != null) {
                        listener.handle(msg);
                    }
                    return;
                }
            }
    }
}
