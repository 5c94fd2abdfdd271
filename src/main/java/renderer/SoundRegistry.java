package renderer;

import app.animation.AnimationTask;
import app.animation.AnimationThread;
import app.animation.FrameRequest;
import app.audio.SoundClip;
import app.playback.FrameListener;

import appsettings.AppSettings;

import registry.Logger2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The game's clip recorder. While a recording is active and not paused, it keeps for each 100 ms
 * frame of it the frames drawn (the first one and the overlays) and the sound events of that
 * frame (clips started, stopped, faded out and rearmed), so that a RenderTask can play the clip
 * back. It also keeps, per sound track, the ids of the animation tasks that have finished.
 */
public final class SoundRegistry {
    /** Length of one recorded frame. */
    public static final int FRAME_MS = 100;
    /** The recorder's settings; no file sets them. */
    public static AppSettings settings;
    /** The recorder's logger, which Main.loadGame reads; no file sets it. */
    public static Logger2 logger;

    public boolean active;
    public boolean paused;
    public boolean running;
    /** Set once the audio thread has drained its last chunk; threads wait for it on readyCondition. */
    public boolean audioFinished;
    public final ReentrantLock lock = new ReentrantLock();
    public final Condition readyCondition = lock.newCondition();
    /** Start of the recording, in System.currentTimeMillis() time. */
    public long startTimeMs;
    /** The recorded frame that sound events go to; -1 before the first one. */
    public int frameIndex = -1;
    public int totalFrames;
    public long baseOffsetMs;
    public long extraOffsetMs;

    public FrameRequest[] frames = new FrameRequest[0];
    public List<FrameRequest>[] overlayFrames = new List[0];
    public List[] soundStarts = new List[0];
    public List[] soundStops = new List[0];
    public List[] soundPreloads = new List[0];
    public List[] soundAttaches = new List[0];
    public List[] frameActions = new List[0];

    /**
     * The task that plays the recording back (a RenderTask), or null while none is queued; read
     * and written under this object's lock.
     */
    public AnimationThread pendingTask;
    /** Saves the recording as a video file while an export runs; ProgressTracker reads its progress. */
    public FrameSaver saver;
    /** False while a playback started by startRendering runs, until finishPlayback. */
    public boolean stopped = true;

    public int trackCount;
    public int defaultTrack;
    public Set<Long>[] finishedTasks = new Set[0];

    private boolean recording() {
        return active && !paused && frameIndex >= 0 && frameIndex < frames.length;
    }

    /**
     * Stamps a clip about to play with its start time within the recording, so that playback can
     * start it at the same point of its frame.
     */
    public synchronized void register(SoundClip clip) {
        if (active && !paused) {
            clip.tailMs = System.currentTimeMillis() - startTimeMs;
        }
    }

    /**
     * Records the frames that a task draws at time (System.currentTimeMillis() time) in the frame
     * of the recording that time falls in: the first request as the frame, the others as its
     * overlays.
     */
    public synchronized void schedule(ArrayList<FrameRequest> requests, long time, AnimationTask task) {
        if (!active || paused || requests.isEmpty()) {
            return;
        }
        int index = (int) ((time - startTimeMs) / FRAME_MS);
        if (index < 0 || index >= frames.length) {
            return;
        }
        frames[index] = requests.get(0);
        overlayFrames[index] = new ArrayList<>(requests.subList(1, requests.size()));
        frameIndex = index;
        if (index + 1 > totalFrames) {
            totalFrames = index + 1;
        }
    }

    public synchronized void addSound(SoundClip clip) {
        if (recording()) {
            add(soundStarts, clip);
        }
    }

    public synchronized void removeSound(SoundClip clip) {
        if (recording()) {
            add(soundStops, clip);
        }
    }

    private void add(List[] lists, SoundClip clip) {
        if (lists[frameIndex] == null) {
            lists[frameIndex] = new ArrayList();
        }
        lists[frameIndex].add(clip);
    }

    public synchronized void setRunning(boolean running) {
        this.running = running;
    }

    /**
     * Marks the audio as finished under lock and wakes the threads waiting on readyCondition.
     */
    public void finishAudio() {
        lock.lock();
        try {
            audioFinished = true;
            readyCondition.signalAll();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Hands the pending playback task to the renderer's secondary thread, as message 0 like any
     * task it switches to.
     */
    public synchronized void startRendering() {
        stopped = false;
        TaskHandler handler = (TaskHandler) AnimationRenderer.getInstance().secondaryThread.target;
        handler.sendMessage(handler.obtainMessage(0, pendingTask));
    }

    /**
     * Called by the playback task when it ends. The listener is told only when that task is still
     * the pending one, so a playback that was closed (pendingTask cleared) is not closed again.
     */
    public void finishPlayback(FrameListener listener) {
        boolean pending;
        synchronized (this) {
            pending = pendingTask != null;
            pendingTask = null;
            stopped = true;
        }
        if (pending) {
            listener.onPlaybackFinished();
        }
    }
}
