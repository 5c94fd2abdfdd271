/*
 * Keeps the single renderer that draws animation frames onto the game view's SurfaceView and runs
 * the threads around it. start, paired with stop and guarded by running, builds the render and
 * playback looper threads, attaches the surface, takes the microphone and starts the audio
 * listener thread. stop invalidates the surface and posts a NoOpTask to the render thread's
 * TaskHandler. Animation tasks such as RenderTask call drawFrames with a list of FrameRequests.
 * drawFrames snapshots the surface fields under surfaceLock, waits once for the UI thread after a
 * surface callback bumped surfaceVersion, and draws the scaled bitmaps on a locked canvas. The
 * microphone's AudioRecord is created and released under renderLock.
 */
package renderer;

import app.popup.ThreadGuard;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.fragment.app.FragmentActivity;

import app.animation.AnimationTask;
import app.animation.AnimationThread;
import app.animation.FrameRequest;
import app.audio.AudioInputQueue;
import app.audio.AudioProcessThread;
import app.audio.SoundLoader;
import app.game.config.GameConfigLoader;
import app.gui.BackgroundVisibilityControl;
import threading.LoadThread;
import app.popup.PermissionPromptThread;
import app.sharing.VideoSharePanel;
import app.state.SurfaceState;
import app.util.cache.DispatchRunnable;

import com.ixtenix.talkingfriends.FriendsBaseActivity;
import com.ixtenix.talkingfriends.VideoPlayerHolder;
import com.ixtenix.talkingfriends.activity.AnimationPlayer;
import com.ixtenix.talkingginger.R;
import com.ixtenix.talkingginger.TalkingGingerApplication;

import scene.SceneManager;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class AnimationRenderer implements SurfaceHolder.Callback {
    /**
     * Set once by getInstance; every caller then shares this renderer.
     */
    public static AnimationRenderer instance;
    /**
     * Fair lock that guards recording and audioRecord; acquireMicrophone signals renderCondition
     * under it once the recorder exists.
     */
    public final ReentrantLock renderLock;
    public final Condition renderCondition;
    public LoadThread renderThread;


    public final HashMap cache;
    public final Random random;
    public SoundLoader canvasRenderer;
    /**
     * startListenerThread signals audioCondition under audioLock before starting a new listener,
     * waking one thread that waits on it.
     */
    public final ReentrantLock audioLock;
    public final Condition audioCondition;
    public LoadThread secondaryThread;

    /**
     * True from acquireMicrophone until releaseMicrophone; both read and write it only while
     * holding renderLock.
     */
    public boolean recording;
    public AudioRecord audioRecord;
    /**
     * When non-null, the first drawable entry of each frame list is decoded into scratchBitmap,
     * whose size bitmapWidth and bitmapHeight give.
     */
    public static ByteBuffer sharedBuffer;
    public static int bitmapWidth;
    public static int bitmapHeight;
    public AudioProcessThread listenerThread;
    public boolean running;
    /**
     * Reused RGB_565 bitmap, made once at bitmapWidth by bitmapHeight; drawFrames never recycles
     * it, unlike the bitmaps it loads per entry.
     */
    public Bitmap scratchBitmap;
    public final RenderHolder renderHolder;
    public SurfaceHolder surfaceHolder;
    /**
     * Guards surfaceHolder, holderInvalid, surfaceVersion and lastSurfaceVersion, and is held for
     * the whole time a canvas is locked, so attachSurface and releaseSurface cannot swap the
     * holder in the middle of a draw.
     */
    public final Object surfaceLock;
    /**
     * Set by releaseSurface and cleared by attachSurface; while it is true drawFrames draws
     * nothing.
     */
    public boolean holderInvalid;
    /**
     * Bumped by each surface callback; drawFrames compares it with lastSurfaceVersion to learn
     * whether the surface changed since its previous draw.
     */
    public int surfaceVersion;
    public int canvasWidth;
    public int canvasHeight;
    public int lastSurfaceVersion;
    public static int pendingCount;
    /**
     * The last list drawFrames drew, stored after the canvas has been posted.
     */
    public ArrayList frames;
    /**
     * Holders this renderer is registered on as a callback; attachSurface keeps at most one here.
     */
    public final HashSet callbackHolders;
    /**
     * When true, drawFrames clears the whole canvas to transparent before each bitmap it draws.
     */
    public boolean clearBeforeDraw;
    /**
     * Posted to the UI thread once, after the next draw that completes, and then cleared.
     */
    public Runnable pendingCallback;
    public SoundRegistry frameBuffers;
    public final VideoEngine engine = new VideoEngine();

    /**
     * Builds only locks, collections and the render holder; threads, the surface and the
     * microphone are set up later by start.
     */
    public AnimationRenderer() {
        this.renderLock = new ReentrantLock(true);
        this.renderCondition = this.renderLock.newCondition();
        this.cache = new HashMap();
        new ArrayList();
        this.random = new Random();
        this.audioLock = new ReentrantLock();
        this.audioCondition = this.audioLock.newCondition();
        this.recording = false;
        this.running = false;

        this.renderHolder = new RenderHolder(TalkingGingerApplication.instance);
        this.surfaceLock = new Object();
        this.callbackHolders = new HashSet();
    }

    /**
     * Creates the shared renderer lazily on the first call; the class lock makes racing first
     * callers agree on one instance, and later calls return the field without locking.
     */
    public static AnimationRenderer getInstance() {
        AnimationRenderer current = AnimationRenderer.instance;
        if (current != null) {
            return current;
        }

        synchronized (AnimationRenderer.class) {
            if (AnimationRenderer.instance == null) {
                AnimationRenderer.instance = new AnimationRenderer();
            }
        }

        return AnimationRenderer.instance;
    }

    // Blocks a background thread until a task posted to the UI thread has run
    public static void waitForUiThread() {
        // On the main thread the posted task could not run until this method returned, so waiting
        // would never end.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return;
        }

        Object lock = new Object();
        // This thread holds the lock from before the post until wait releases it, and the posted
        // task must take the same lock to notify, so the notify can never fire before this thread
        // is waiting.
        synchronized (lock) {
            TalkingGingerApplication.activity.getUiHandler().post(() -> {
                synchronized (lock) {
                    lock.notify();
                }
            });
            try {
                lock.wait();
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * Draws one set of layered entries for animationThread in list order, later entries on top,
     * then posts the visibility dispatch and any pendingCallback to the UI thread. It returns
     * without drawing when the surface is released or missing, the list is empty, the caller is no
     * longer its handler's current task, or the app is paused while the share panel is up and not
     * skipping review.
     */
    public final void drawFrames(ArrayList frameArrayList, AnimationThread animationThread) {
        SurfaceState state = new SurfaceState(0);
        boolean invalid;
        SurfaceHolder holder;
        // The surface fields are copied under the lock so the checks below work on one consistent
        // snapshot; lastSurfaceVersion is updated here, so only the first draw after a surface
        // callback sees changed.
        synchronized (surfaceLock) {
            invalid = state.invalid = holderInvalid;
            holder = (SurfaceHolder) (state.holder = surfaceHolder);
            int lastVersion = lastSurfaceVersion;
            int version = surfaceVersion;
            state.changed = lastVersion != version;
            lastSurfaceVersion = version;
        }

        if (invalid) {
            return;
        }
        if (holder == null) {
            return;
        }
        if (frameArrayList.size() == 0) {
            return;
        }
        // Only the task its handler currently holds may draw, so a task that was replaced but is
        // still running cannot paint over the new one.
        if (!animationThread.tasksHandler.isCurrent(animationThread)) {
            return;
        }
        // A holder that has no surface (Robolectric's) draws nothing.
        if (((SurfaceHolder) state.holder).getSurface() == null) {
            return;
        }
        if (!((SurfaceHolder) state.holder).getSurface().isValid()) {
            return;
        }

        FriendsBaseActivity app = TalkingGingerApplication.activity;
        VideoSharePanel recorderView = app.recorderMenuView;
        if (app.isAppPaused() && recorderView != null && !recorderView.skipReview) {
            return;
        }

        // After surfaceCreated or surfaceChanged, everything already posted to the UI thread runs
        // before the first draw on the new surface.
        if (state.changed) {
            waitForUiThread();
        }

        // The surface can be destroyed between the checks above and this point, so validity is
        // checked again, now with surfaceLock held for the whole draw.
        synchronized (surfaceLock) {
            if (!((SurfaceHolder) state.holder).getSurface().isValid()) {
                return;
            }

            Canvas canvas = ((SurfaceHolder) state.holder).lockCanvas();
            if (canvas == null) {
                return;
            }

            // Once lockCanvas succeeds, the finally posts the canvas on every path, including the
            // early return when the holder was replaced.
            try {
                SurfaceHolder lockedHolder = (SurfaceHolder) state.holder;
                // attachSurface may have installed another holder since the snapshot; the canvas
                // belongs to the old one, so nothing is drawn on it.
                if (lockedHolder != surfaceHolder) {
                    return;
                }

                this.canvasWidth = canvas.getWidth();
                this.canvasHeight = canvas.getHeight();
                Iterator frameIterator = frameArrayList.iterator();
                // frameIndex counts every entry, skipped ones too, so only the list's first entry
                // ever uses firstMatrix.
                int frameIndex = 0;
                Matrix firstMatrix = null;
                Matrix otherMatrix = null;

                while (frameIterator.hasNext()) {
                    FrameRequest frameRequest = (FrameRequest) frameIterator.next();
                    ++frameIndex;
                    Bitmap bitmap;
                    // Only until the first bitmap has been drawn, and only while sharedBuffer is
                    // set, an entry is decoded into the reused scratch bitmap; every later entry
                    // gets a freshly loaded bitmap. A decode or load failure, or a null bitmap,
                    // skips that entry.
                    if (firstMatrix == null && sharedBuffer != null) {
                        if (this.scratchBitmap == null) {
                            this.scratchBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.RGB_565);
                        }
                        try {
                            bitmap = frameRequest.decodeInto(app, this.scratchBitmap);
                        } catch (IOException e) {
                            continue;
                        }
                    } else {
                        try {
                            bitmap = frameRequest.loadBitmap(TalkingGingerApplication.instance, false);
                        } catch (IOException e) {
                            String filename = frameRequest.fileName;
                            continue;
                        }
                    }

                    if (bitmap == null) {
                        String filename = frameRequest.fileName;
                        continue;
                    }

                    // The first drawable bitmap fixes the scaling for the whole frame set
                    if (firstMatrix == null) {
                        firstMatrix = new Matrix();
                        otherMatrix = new Matrix();
                        float bitmapWidthF = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        int heightOverride = app.heightOverride;
                        // A nonzero heightOverride replaces the bitmap's own height in the fit
                        // computation below.
                        float scaledHeight = heightOverride == 0 ? height : heightOverride;

                        // Display metrics are read once and cached on the activity.
                        if (app.metrics == null) {
                            app.metrics = new DisplayMetrics();
                            app.getWindowManager().getDefaultDisplay().getMetrics(app.metrics);
                        }

                        DisplayMetrics metrics = app.metrics;
                        float screenWidth = metrics.widthPixels;
                        float screenHeight = metrics.heightPixels;

                        float scale;
                        float offsetX;
                        float offsetY;
                        // Scales the bitmap to cover the whole screen: a screen narrower than the
                        // bitmap is filled in height and centered horizontally, otherwise the
                        // width is filled and the bitmap centered vertically. Example: a 1080 by
                        // 1920 screen (0.5625) and a 320 by 480 bitmap (0.667) give scale 1920 /
                        // 480 = 4 and offsetX (1080 - 1280) / 2 = -100, cropping 100 pixels on
                        // each side.
                        if (screenWidth / screenHeight < bitmapWidthF / scaledHeight) {
                            scale = screenHeight / scaledHeight;
                            offsetX = (screenWidth - scale * bitmapWidthF) / 2.0F;
                            offsetY = 0.0F;
                        } else {
                            scale = screenWidth / bitmapWidthF;
                            offsetY = (screenHeight - scale * scaledHeight) / 2.0F;
                            offsetX = 0.0F;
                        }

                        // Without heightOverride both matrices use the adjusted top offset; with
                        // it, the first entry is moved down by heightOverrideDelta and the others
                        // by heightOverrideAddOnDelta, each times the scale.
                        float topOffset = app.overrideTopMarginDelta(offsetY);
                        firstMatrix.preScale(scale, scale);
                        otherMatrix.preScale(scale, scale);
                        firstMatrix.postTranslate(offsetX,
                                app.heightOverride == 0 ? topOffset : app.heightOverrideDelta * scale);
                        if (app.heightOverride != 0) {
                            topOffset = app.heightOverrideAddOnDelta * scale;
                        }

                        otherMatrix.postTranslate(offsetX, topOffset);
                    }

                    Matrix baseMatrix = frameIndex == 1 ? firstMatrix : otherMatrix;
                    Matrix matrix = new Matrix(baseMatrix);
                    // The last pre-operation acts first on the bitmap: the startPos ratio and
                    // scaleX scale it about its top-left corner, then fadeIn and fadeOut shift it
                    // by x and y, then the base matrix places it; scaleY is applied last, about
                    // the screen's origin.
                    matrix.preTranslate(frameRequest.fadeIn, frameRequest.fadeOut);
                    float zero = 0;
                    matrix.preTranslate(zero, zero);
                    matrix.postTranslate(zero, zero);
                    matrix.postTranslate(zero, zero);
                    float scaleX = frameRequest.scaleX;
                    matrix.preScale(scaleX, scaleX);
                    float scaleY = frameRequest.scaleY;
                    matrix.postScale(scaleY, scaleY);
                    int startPos = frameRequest.startPos;
                    // A nonzero startPos adds a further uniform scale of imgHeight divided by
                    // startPos; zero adds none and avoids the division.
                    if (startPos != 0) {
                        float ratio = app.imgHeight / startPos;
                        matrix.preScale(ratio, ratio);
                    }

                    // The clear runs before each entry, so with clearBeforeDraw set it also wipes
                    // entries of this list already drawn.
                    if (this.clearBeforeDraw) {
                        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    }

                    AnimationTask owner = frameRequest.owner;
                    // The owning task's paint, if any, applies its settings to the draw; with no
                    // owner the default paint is used.
                    canvas.drawBitmap(bitmap, matrix, owner != null ? owner.paint : null);
                    // Loaded bitmaps are recycled right after drawing; the scratch bitmap is kept
                    // for the next call.
                    if (bitmap != this.scratchBitmap) {
                        bitmap.recycle();
                    }
                }
            } finally {
                ((SurfaceHolder) state.holder).unlockCanvasAndPost(canvas);
            }
        }

        this.frames = frameArrayList;
        // The dispatch goes to the caller's player activity, or to the main activity when the task
        // has none, and only while that activity's background is visible.
        AnimationPlayer player = animationThread.player;
        FragmentActivity activity = player;
        BackgroundVisibilityControl visibilityControl = player;
        if (activity == null) {
            FriendsBaseActivity mainActivity = TalkingGingerApplication.activity;
            activity = mainActivity;
            visibilityControl = mainActivity;
        }

        if (visibilityControl.isBackgroundVisible()) {
            activity.runOnUiThread(new DispatchRunnable(7, state, activity));
        }

        // The callback is taken and cleared here, so it runs once, after the first draw that gets
        // this far.
        Runnable callback = this.pendingCallback;
        if (callback != null) {
            this.pendingCallback = null;
            Handler uiHandler = TalkingGingerApplication.activity.getUiHandler();
            uiHandler.post(callback);
        }
    }

    /**
     * Replaces any running listener with a new AudioProcessThread and blocks the caller until the
     * new thread notifies its own monitor or ends. The audio settings are copied from the settings
     * holder only while they are still unset.
     */
    public final void startListenerThread() {
        AudioProcessThread current = listenerThread;
        if (current != null) {
            current.requestStop();
        }

        // The voice settings come from the game's settings holder, once.
        VideoPlayerHolder settings = TalkingGingerApplication.activity.initNewSettings(TalkingGingerApplication.activity);
        if (TalkingGingerApplication.audioSettings == null && settings != null) {
            TalkingGingerApplication.audioSettings = settings.playerControls;
        }
        listenerThread = new AudioProcessThread(TalkingGingerApplication.activity.getListenerLoop());

        // The signal comes before the new thread exists, so only a thread already waiting on
        // audioCondition is woken.
        audioLock.lock();
        try {
            audioCondition.signal();
        } finally {
            audioLock.unlock();
        }

        // The caller holds the thread's monitor from before start until wait releases it, so a
        // notify from the new thread cannot be lost.
        synchronized (listenerThread) {
            listenerThread.start();

            try {
                listenerThread.wait();
            } catch (InterruptedException e) {}
        }
    }


    /**
     * The pair of releaseMicrophone: does nothing while recording. Creates the microphone's
     * AudioRecord (mono, 16 bit, at sampleRate) under renderLock and wakes whoever waits for it on
     * renderCondition (the listener's input queue).
     */
    public final void acquireMicrophone() {
        renderLock.lock();

        try {
            if (recording) {return;}

            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, TalkingGingerApplication.sampleRate,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, TalkingGingerApplication.recordBufferSize);
            recording = true;
            renderCondition.signalAll();
        } finally {
            renderLock.unlock();
        }
    }

    /**
     * Undoes acquireMicrophone and does nothing unless recording. Under renderLock, and also under
     * the listener queue's lock when one exists, it releases the AudioRecord, clears the field and
     * calls the activity's microphoneReleaseDelay, then clears recording. renderLock is always
     * taken before the queue lock.
     */
    public final void releaseMicrophone() {
        ThreadGuard.checkThread();

        renderLock.lock();

        try {
            if (!recording) {return;}

            AudioProcessThread thread = listenerThread;
            if (thread != null) {
                AudioInputQueue queue = thread.recorder;
                // Holding the queue's lock means the release cannot overlap any code that uses the
                // recorder while holding that same lock.
                if (queue != null) {queue.lock.lock();}
            }

            try {
                AudioRecord record = audioRecord;
                if (record != null) {
                    record.release();
                    audioRecord = null;
                    TalkingGingerApplication.activity.microphoneReleaseDelay();
                }
            }
            finally {
                AudioProcessThread thread2 = listenerThread;
                if (thread2 != null) {
                    AudioInputQueue queue2 = thread2.recorder;
                    if (queue2 != null) {queue2.lock.unlock();}
                }
            }

            recording = false;
        } finally {
            renderLock.unlock();
        }
    }


    /**
     * Makes surfaceView's holder the one drawFrames uses and clears holderInvalid, so drawing
     * resumes. The renderer is added as callback to a holder only once; moving to a new holder
     * first removes it from every holder it was on. When the render holder is enabled and no
     * preview thread runs, a PermissionPromptThread is started on the holder.
     */
    public final void attachSurface(SurfaceView surfaceView) {
        synchronized (surfaceLock) {
            holderInvalid = false;

            surfaceHolder = surfaceView.getHolder();

            // On API 26 and later, when the preference "nPF" is "true" or absent, the surface
            // format is set to 1, which is PixelFormat.RGBA_8888.
            if (Build.VERSION.SDK_INT >= 26 && GameConfigLoader.prefs.getString("nPF", "true").equals("true")) {
                surfaceHolder.setFormat(1);
            }

            if (!callbackHolders.contains(surfaceHolder)) {
                HashSet<SurfaceHolder> callbackHolders = this.callbackHolders;

                Iterator<SurfaceHolder> holderIterator = callbackHolders.iterator();
                while (holderIterator.hasNext()) {
                    SurfaceHolder next = holderIterator.next();
                    next.removeCallback(this);
                    holderIterator.remove();
                }

                callbackHolders.add(surfaceHolder);
                surfaceHolder.addCallback(this);
            }
        }

        RenderHolder renderHolder = this.renderHolder;
        if (((Boolean) renderHolder.enabled.getValue()).booleanValue() && renderHolder.previewThread == null) {
            SurfaceHolder holder = surfaceView.getHolder();
            Nd.s.e(holder, "getHolder(...)");
            PermissionPromptThread previewThread = new PermissionPromptThread(renderHolder, holder);
            previewThread.start();
            renderHolder.previewThread = previewThread;
        }
    }

    /**
     * The pair of stop, guarded by running: starts the render and playback threads, loads the
     * sounds once, makes the recorder's frame buffers, attaches the game view's surface, asks for and
     * takes the microphone, starts the listener thread and plays
     * the current state's default action.
     */
    public final void start() {
        ThreadGuard.checkThread();

        if (running) {return;}

        running = true;
        // The sound loader and frame buffers are created on the first start only; later starts
        // reuse them and only set the buffers running again.
        if (canvasRenderer == null) {
            canvasRenderer = new SoundLoader();
            new LoadThread(canvasRenderer, 7).start();
        }
        if (frameBuffers == null) {
            frameBuffers = new SoundRegistry();
        }
        frameBuffers.setRunning(true);
        // stop leaves both threads waiting for the next task, so they are made once.
        if (renderThread == null || !renderThread.isAlive()) {
            // Both looper threads are made together whenever the render thread is missing or has
            // ended.
            renderThread = startLooperThread("RenderThread");
            secondaryThread = startLooperThread("PlaybackThread");
        } else {
            // stop left its NoOpTask current at the highest priority, where it would outrank every
            // task played after a resume: it is dropped first, in the queue's order.
            TaskHandler handler = (TaskHandler) renderThread.target;
            handler.post(() -> {
                AnimationThread current = handler.currentTask;
                if (current instanceof NoOpTask) {
                    handler.cancelTask(current);
                }
            });
        }

        // The game view is also stored in the application's static field before it is attached.
        SurfaceView gameView = TalkingGingerApplication.activity.findViewById(R.id.baseGameView);
        TalkingGingerApplication.surfaceView = gameView;
        attachSurface(gameView);
        // Talking asks for the microphone; one granted or refused is not asked for again.
        TalkingGingerApplication.activity.getFriendsPermissions().requestMicrophonePermission();
        // acquireMicrophone is a no-op when a recorder is already held.
        acquireMicrophone();
        startListenerThread();
        SceneManager.getInstance().current.getDefaultAction().play();
    }

    /**
     * Starts a looper thread (LoadThread mode 4) and waits until its TaskHandler is set.
     */
    private static LoadThread startLooperThread(String name) {
        LoadThread thread = new LoadThread(name);
        synchronized (thread) {
            thread.start();
            // target is tested before each wait, so a target set before this thread reaches wait
            // is not missed, and a wakeup while it is still null waits again.
            while (thread.target == null) {
                try {
                    thread.wait();
                } catch (InterruptedException e) {}
            }
        }
        return thread;
    }

    /**
     * Undoes start when running: invalidates the surface so drawFrames stops drawing, posts a
     * NoOpTask to the render thread's handler to take over from the current task, asks the
     * listener thread to stop and sets the frame buffers not running.
     */
    public final void stop() {
        ThreadGuard.checkThread();

        if (!running) {return;}

        running = false;
        releaseSurface();

        if (renderThread == null) { return; }

        NoOpTask stopTask = new NoOpTask();
        // TaskHandler keeps a running task only if its priority is greater, so this maximum
        // value always replaces the current task. NoOpTask is never started as a thread.
        stopTask.priority = 0x7FFFFFFF;

        Handler handler = (TaskHandler) renderThread.target;
        // Message what 0 carries the task to TaskHandler.handleMessage on the render thread.
        handler.sendMessage(handler.obtainMessage(0, stopTask));

        AudioProcessThread listener = listenerThread;
        if (listener != null) {
            // requestStop is followed by notify under the listener's monitor, which wakes it if it
            // waits there.
            synchronized (listener) {
                listener.requestStop();
                listener.notify();
            }
        }

        frameBuffers.setRunning(false);
    }

    /**
     * Stops the preview thread when the render holder is enabled, then marks the holder invalid,
     * so every later drawFrames returns before drawing until attachSurface runs again.
     */
    public final void releaseSurface() {
        RenderHolder holder = this.renderHolder;
        if (((Boolean) holder.enabled.getValue()).booleanValue()) {
            Thread previewThread = holder.previewThread;
            if (previewThread != null) {
                previewThread.interrupt();
                holder.previewThread = null;
            }
        }

        synchronized (this.surfaceLock) {
            this.holderInvalid = true;
        }
    }

    /**
     * Each surface callback only bumps surfaceVersion under surfaceLock; the next drawFrames sees
     * the change and waits for the UI thread once before drawing.
     */
    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        synchronized (this.surfaceLock) {
            ++this.surfaceVersion;
        }
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        synchronized (this.surfaceLock) {
            ++this.surfaceVersion;
        }
    }

    /**
     * syncIfEnabled blocks until no thread holds the render holder's monitor, before the version
     * is bumped and the callback returns.
     */
    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        this.renderHolder.syncIfEnabled();

        synchronized (this.surfaceLock) {
            ++this.surfaceVersion;
        }
    }
}
