package renderer;

import app.animation.AnimationTask;
import app.animation.AnimationThread;
import app.animation.FrameRequest;
import app.audio.SoundClip;
import app.playback.FrameListener;

import android.content.Intent;

import appsettings.AppSettings;

import com.ixtenix.talkingfriends.FriendsBaseActivity;
import com.ixtenix.talkingfriends.activity.AnimationPlayer;
import com.ixtenix.talkingginger.TalkingGingerApplication;

import registry.Logger2;

import java.util.ArrayList;
import java.util.Arrays;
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
    /** The longest recording, in frames: a minute. */
    public static final int MAX_FRAMES = 600;
    /** The request code under which the game starts AnimationPlayer to replay a recording. */
    public static final int REPLAY_REQUEST = 2;
    /** The recorder's settings; no file sets them. */
    public static AppSettings settings;
    /** The recorder's logger, which Main.loadGame reads; no file sets it. */
    public static Logger2 logger;

    public boolean active;
    /** Set while the player records (the HUD's record button, SpeechToggleClick). */
    public boolean speaking;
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

    /**
     * Starts a recording (the record button): each frame Ginger's animations draw from now on, and
     * the sounds they play, are kept, for a minute at most. Throws while the game is not running,
     * as nothing would be drawn.
     */
    public synchronized void startSpeech() throws RendererException {
        if (!running) {
            throw new RendererException("the game is not running");
        }
        frames = new FrameRequest[MAX_FRAMES];
        overlayFrames = new List[MAX_FRAMES];
        soundStarts = new List[MAX_FRAMES];
        soundStops = new List[MAX_FRAMES];
        soundPreloads = new List[MAX_FRAMES];
        soundAttaches = new List[MAX_FRAMES];
        frameActions = new List[MAX_FRAMES];
        frameIndex = -1;
        totalFrames = 0;
        baseOffsetMs = 0;
        extraOffsetMs = 0;
        startTimeMs = System.currentTimeMillis();
        paused = false;
        active = true;
        speaking = true;
    }

    /**
     * Ends the recording (the record button's second tap). The recording starts at its first drawn
     * frame: the frames before it are dropped and baseOffsetMs keeps their time, which the sounds'
     * start times count from. With replay, and a frame recorded, the game starts AnimationPlayer
     * to play it back; its share panel opens once the player closes.
     */
    public void stopSpeech(boolean replay) {
        boolean recorded;
        synchronized (this) {
            active = false;
            speaking = false;
            int first = 0;
            while (first < totalFrames && frames[first] == null) {
                first++;
            }
            recorded = first < totalFrames;
            if (recorded && first > 0) {
                for (List[] lists : new List[][]{overlayFrames, soundStarts, soundStops, soundPreloads, soundAttaches, frameActions}) {
                    System.arraycopy(lists, first, lists, 0, lists.length - first);
                    Arrays.fill(lists, lists.length - first, lists.length, null);
                }
                System.arraycopy(frames, first, frames, 0, frames.length - first);
                Arrays.fill(frames, frames.length - first, frames.length, null);
                totalFrames -= first;
                frameIndex -= first;
                baseOffsetMs = (long) first * FRAME_MS;
            }
        }
        if (replay && recorded) {
            FriendsBaseActivity activity = TalkingGingerApplication.activity;
            activity.startActivityForResult(new Intent(activity, AnimationPlayer.class), REPLAY_REQUEST);
        }
    }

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
