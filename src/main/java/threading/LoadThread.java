/*
 * A worker thread whose run method performs one job, chosen by the mode fixed at construction,
 * with target as that job's object. The jobs are: running a factory task at low priority, stepping
 * a looping sound pattern, loading a view, animating a view until its items run out, hosting a
 * Looper with a TaskHandler, waiting for a sound registry to finish, playing a clip after a delay,
 * or decoding sound assets into clips. Each mode casts target to its own type, so the mode and the
 * object must match.
 */
package threading;

import android.content.res.AssetManager;
import android.os.Looper;
import android.os.Process;
import android.os.StrictMode;

import com.ixtenix.talkingginger.TalkingGingerApplication;
import com.zk.adengine.lk_sdk.ViewLoader;
import com.zk.adengine.lk_view.AnimatedView;
import com.zk.adengine.lk_view.ListenerRegistry;
import com.zk.adengine.lk_view.ViewAction;

import renderer.AnimationRenderer;
import renderer.SoundRegistry;
import renderer.TaskHandler;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.concurrent.TimeUnit;

import app.audio.DirectSoundClip;
import app.audio.SoundClip;
import app.audio.SoundLoader;

import common.Errors;

import audio.SoundPlayer;

public final class LoadThread extends Thread {
    /**
     * Values 0 to 6 pick their own branch, and any other value reaches the asset-loading default.
     */
    public final int mode;
    /**
     * In mode 4 this starts null and becomes the TaskHandler once the looper is prepared.
     */
    public Object target;

    public LoadThread(BackgroundThreadFactory factory, Runnable runnable, String str) {
        super(runnable, str);
        this.mode = 0;
        this.target = factory;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        StrictMode.ThreadPolicy build;
        switch (this.mode) {
            case 0:
                // Lowers the OS priority; when the factory enables strict mode, any network access
                // on this thread kills the process.
                Process.setThreadPriority(9);
                if (((BackgroundThreadFactory) this.target).strictMode) {
                    build = new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build();
                    StrictMode.setThreadPolicy(build);
                }
                // Runs the Runnable given to the constructor; any Throwable it throws is
                // swallowed, and the thread simply ends.
                try {
                    super.run();
                    return;
                } catch (Throwable th) {
                    return;
                }
            case 1:
                while (true) {
                    // A negative intervalMillis stops the loop; it is checked once per step,
                    // before the wait.
                    if (((SoundPlayer) this.target).intervalMillis < 0) {
                        return;
                    }
                    ((SoundPlayer) this.target).lock.lock();
                    try {
                        SoundPlayer soundPlayer = (SoundPlayer) this.target;
                        // await releases the lock while waiting, so another thread can signal tick
                        // to start the next step early.
                        soundPlayer.tick.await(soundPlayer.intervalMillis, TimeUnit.MILLISECONDS);
                    } catch (InterruptedException unused) {
                        // an interrupted wait still plays the next step
                    } finally {
                        ((SoundPlayer) this.target).lock.unlock();
                    }
                    SoundPlayer soundPlayer2 = (SoundPlayer) this.target;
                    // Wraps before reading, so the index used stays within 0 to 63; after step 63
                    // plays, step becomes 64 and the next pass plays step 0.
                    if (soundPlayer2.step >= 64) {
                        soundPlayer2.step = 0;
                    }
                    int value = SoundPlayer.pattern[soundPlayer2.step];
                    // 9 marks a silent step
                    if (value != 9) {
                        // Plays at full left and right volume, priority 0, no looping and normal
                        // rate; the index into soundIds comes from Errors.ordinal of the pattern
                        // value.
                        soundPlayer2.soundPool.play(soundPlayer2.soundIds[Errors.ordinal(value)], 1.0f, 1.0f, 0, 0, 1.0f);
                    }
                    ((SoundPlayer) this.target).step++;
                }
            case 2:
                ((ViewLoader) this.target).run();
                return;
            case 3:
                super.run();
                while (true) {
                    AnimatedView view = (AnimatedView) this.target;
                    if (!view.animating) {
                        return;
                    }
                    // The update and the empty check run while holding the items list's monitor,
                    // so other code locking that list sees a consistent state.
                    synchronized (view.items) {
                        AnimatedView current = (AnimatedView) this.target;
                        current.updater.update(current.items, current);
                        // Once the updater leaves no items, animation stops. If removeWhenDone is
                        // set, the view leaves animatedViews and is removed at once on the render
                        // thread, or posted to the engine's handler from any other thread. The
                        // flag is then cleared, so removal runs once even if it threw.
                        if (((AnimatedView) this.target).items.size() == 0) {
                            AnimatedView finished = (AnimatedView) this.target;
                            finished.animating = false;
                            if (finished.removeWhenDone) {
                                ListenerRegistry listenerRegistry = finished.host.container;
                                try {
                                    listenerRegistry.animatedViews.remove(finished);
                                    if (Thread.currentThread() == listenerRegistry.engine.renderThread) {
                                        listenerRegistry.removeView(finished);
                                    } else {
                                        listenerRegistry.engine.handler.post(new ViewAction(listenerRegistry, finished, 1));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                ((AnimatedView) this.target).removeWhenDone = false;
                            }
                        }
                    }
                    ((AnimatedView) this.target).postInvalidate();
                    try {
                        // A 50 ms pause between passes caps updates at about 20 per second; an
                        // interrupt only cuts one pause short.
                        Thread.sleep(50);
                    } catch (InterruptedException unused) {
                    }
                }
            case 4:
                // The TaskHandler is created after Looper.prepare on this thread. notify then
                // wakes a thread waiting on this object's monitor so it can read target, and
                // Looper.loop blocks until the looper quits.
                Looper.prepare();
                this.target = new TaskHandler();
                synchronized (this) {
                    notify();
                }
                Looper.loop();
                return;
            case 5:
                setPriority(1);
                // The registry waited on is the renderer's frameBuffers, the one SoundRegistry the
                // game keeps.
                AnimationRenderer holder = AnimationRenderer.getInstance();
                // Holds the registry lock and waits on readyCondition until audioFinished is true;
                // the flag is rechecked after each wake-up, because await can return without it
                // being set.
                holder.frameBuffers.lock.lock();
                while (true) {
                    try {
                        SoundRegistry soundRegistry = holder.frameBuffers;
                        if (soundRegistry.audioFinished) {
                            soundRegistry.lock.unlock();
                            return;
                        }
                        try {
                            soundRegistry.readyCondition.await();
                        } catch (InterruptedException unused) {
                            // An interrupt ends the wait: the lock is released and the thread
                            // exits even though audioFinished is still false.
                            holder.frameBuffers.lock.unlock();
                            return;
                        }
                    } catch (Throwable th) {
                        // Releases the lock before rethrowing, so a failure does not leave it
                        // held.
                        holder.frameBuffers.lock.unlock();
                        throw th;
                    }
                }
            case 6:
                SoundClip soundClip = (SoundClip) this.target;
                // A positive stopDelayMs delays playback by that many milliseconds; an interrupt
                // cuts the delay short, and the clip still plays.
                if (soundClip.stopDelayMs > 0) {
                    try {
                        Thread.sleep(soundClip.stopDelayMs);
                    } catch (InterruptedException unused) {
                    }
                }
                soundClip.play();
                return;
            default:
                // Decodes each asset under sounds/16000 into a DirectSoundClip keyed by its name,
                // skipping names already in clips. An IOException aborts the scan as a
                // RuntimeException, and clips already stored remain.
                AssetManager assets = TalkingGingerApplication.appContext.getAssets();
                try {
                    for (String str : assets.list("sounds/16000")) {
                        int flags = SoundLoader.defaultFlags;
                        SoundLoader soundLoader = (SoundLoader) this.target;
                        TalkingGingerApplication application = TalkingGingerApplication.instance;
                        // The loader is locked per file rather than for the whole scan, so other
                        // threads can use clips between files.
                        synchronized (soundLoader) {
                            // Drops the last four characters, then a trailing .ram marks the clip
                            // resident; for example, a.ram.wav becomes key a with resident true.
                            String name = str.substring(0, str.length() - 4);
                            boolean resident;
                            if (name.endsWith(".ram")) {
                                name = name.substring(0, name.length() - 4);
                                resident = true;
                            } else {
                                resident = false;
                            }
                            if (soundLoader.clips.get(name) == null) {
                                InputStream stream = assets.open("sounds/16000/".concat(str));
                                try {
                                    // skip the WAV header
                                    SoundLoader.readAll(stream, 44);
                                    byte[] data = SoundLoader.readAll(stream, -1);
                                    int factor = TalkingGingerApplication.downsampleFactor;
                                    if (factor != 1) {
                                        // keep every factor-th 16-bit sample
                                        int length = data.length / factor;
                                        byte[] reduced = new byte[length];
                                        int index = 0;
                                        while (true) {
                                            int next = index + 1;
                                            if (next >= length) {
                                                break;
                                            }
                                            int source = TalkingGingerApplication.downsampleFactor * index;
                                            reduced[index] = data[source];
                                            reduced[next] = data[source + 1];
                                            index += 2;
                                        }
                                        data = reduced;
                                    }
                                    // put leaves the position at the end and asShortBuffer starts
                                    // at the current position, so the rewind is needed for the
                                    // view to cover all samples as little-endian 16-bit values.
                                    ByteBuffer buffer = ByteBuffer.allocateDirect(data.length);
                                    buffer.put(data);
                                    ((Buffer) buffer).rewind();
                                    ShortBuffer samples = buffer.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer();
                                    DirectSoundClip clip = new DirectSoundClip();
                                    clip.buffer = samples;
                                    if (resident) {
                                        clip.loadSamples();
                                    }
                                    soundLoader.clips.put(name, clip);
                                } finally {
                                    stream.close();
                                }
                            }
                        }
                    }
                    return;
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
        }
    }

    /**
     * Mode 2 thread named load_view that runs the given ViewLoader.
     */
    public LoadThread(ViewLoader viewLoader) {
        super("load_view");
        this.mode = 2;
        this.target = viewLoader;
    }

    /**
     * Mode 4 thread with the given name; target stays null until run creates the TaskHandler.
     */
    public LoadThread(String str) {
        super(str);
        this.mode = 4;
    }

    /**
     * The caller must pass an object of the type that the chosen mode casts target to.
     */
    public LoadThread(Object obj, int mode) {
        super();
        this.mode = mode;
        this.target = obj;
    }
}
