/*
 * Plays one recorded animation from a SoundRegistry frame by frame, at 100 ms per frame, on its
 * own thread. It first stops the audio listener. Then, for each frame, it draws the frame and its
 * overlays through AnimationRenderer.drawFrames, applies that frame's sound starts, stops,
 * preloads and attaches, and fades every sound still playing. Frames already late and carrying no
 * sound event are skipped so playback catches up. Whether it ends, is stopped or throws, the
 * finally stops every sound it started and hands the listener to finishPlayback.
 */
package renderer;

import com.ixtenix.talkingfriends.activity.AnimationPlayer;

import app.animation.AnimationThread;
import app.audio.AudioProcessThread;
import app.audio.SoundClip;
import app.playback.FrameListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class RenderTask extends AnimationThread {

    public final SoundRegistry frameData;
    public final AnimationPlayer player2;
    public final FrameListener listener;


    @Override
    public final void doWork() {

        FrameListener listener = this.listener;
        SoundRegistry frameData = this.frameData;
        // The base class's player is set from the constructor's value when the thread runs, so
        // drawFrames dispatches to this activity.
        this.player = this.player2;

        // The listener thread is asked to stop and woken, so it does not keep running during
        // playback.
        if (AnimationRenderer.getInstance().listenerThread != null) {
            AudioProcessThread listenerThread = AnimationRenderer.getInstance().listenerThread;
            synchronized (listenerThread) {
                listenerThread.requestStop();
                listenerThread.notify();
            }
        }

        // Clips started during this run and not yet stopped; preloads and attaches apply only to
        // these, and the finally stops whatever is left.
        HashSet sounds_set = new HashSet();

        try {
            // prog is the start time; frame n, counting from 1, is due to end at prog + n * 100
            // ms.
            long prog = System.currentTimeMillis();
            int frames = 0;
            for (int i = 0; i < frameData.totalFrames; i++) {
                if (this.stopRequested) { break; }

                frames++;

                // Example: with frames = 3 and the clock 320 ms past prog, 300 <= 320, so the
                // third frame is skipped unless it has a sound event. frames is counted before
                // this check, so skipped frames still advance the schedule.
                long now = System.currentTimeMillis();
                // Late frames without sound events are dropped
                if ((frames * 100) + prog <= now &&
                    frameData.soundStarts[i] == null && frameData.soundStops[i] == null &&
                    frameData.soundPreloads[i] == null && frameData.soundAttaches[i] == null) {
                    continue;
                }

                ArrayList ar = new ArrayList();
                if (frameData.frames[i] != null) {
                    ar.add(frameData.frames[i]);
                }

                if (frameData.overlayFrames[i] != null && !frameData.overlayFrames[i].isEmpty()) {
                    ar.addAll(frameData.overlayFrames[i]);
                }

                AnimationRenderer.getInstance().drawFrames(ar, this);
                if (frameData.soundStarts[i] != null) {

                    Iterator it = frameData.soundStarts[i].iterator();
                    while (it.hasNext()) {
                        SoundClip soundClip = (SoundClip) it.next();
                        if (soundClip != null) {

                            // A clip with tailMs set and no lead-in yet gets leadInMs = tailMs
                            // minus this frame's time in ms (i * 100 plus both offsets), clamped
                            // to 0..99. Example: tailMs 1250 at i = 12 with zero offsets gives 50.
                            if (soundClip.tailMs != 0 && soundClip.leadInMs == 0) {
                                soundClip.leadInMs = soundClip.tailMs - ((i * 100) + frameData.baseOffsetMs + frameData.extraOffsetMs);
                                if (soundClip.leadInMs < 0) {
                                    soundClip.leadInMs = 0;
                                }
                                if (soundClip.leadInMs > 99) {
                                    soundClip.leadInMs = 99;
                                }
                            }

                            soundClip.play();
                            soundClip.fadeStep = 0f;
                            sounds_set.add(soundClip);
                        }
                    }
                }

                if (frameData.soundStops[i] != null) {

                    for (SoundClip soundClip : (List<SoundClip>) frameData.soundStops[i]) {
                        if (soundClip != null) {
                            soundClip.onPlayFinished();
                            sounds_set.remove(soundClip);
                        }
                    }
                }

                if (frameData.soundPreloads[i] != null) {
                    for (SoundClip soundClip : (List<SoundClip>) frameData.soundPreloads[i]) {
                        if (!sounds_set.contains(soundClip)) {continue;}

                        soundClip.preload();
                    }
                }

                if (frameData.soundAttaches[i] != null) {
                    for (SoundClip soundClip : (List<SoundClip>) frameData.soundAttaches[i]) {
                        if (!sounds_set.contains(soundClip)) {continue;}

                        soundClip.attach();
                    }
                }

                if (frameData.frameActions[i] != null) {
                    // Any entry in this list is unsupported
                    Iterator actions = frameData.frameActions[i].iterator();
                    // A non-empty list throws, NullPointerException for a null first entry and
                    // ClassCastException otherwise, which ends playback through the finally.
                    if (actions.hasNext()) {
                        if (actions.next() == null) {
                            throw new NullPointerException();
                        }
                        throw new ClassCastException();
                    }
                }

                Iterator it2 = sounds_set.iterator();
                while (it2.hasNext()) {
                    SoundClip soundClip2 = (SoundClip) it2.next();
                    soundClip2.fade();
                }

                // Sleeps out the rest of this frame's 100 ms slot: with frames = 3 the slot starts
                // at prog + 200, so finishing at prog + 260 sleeps 40 ms. A frame already past its
                // slot does not sleep.
                long now2 = System.currentTimeMillis();
                long diff = now2 - (((frames - 1) * 100) + prog);

                if (diff < 100) {
                    try {
                        Thread.sleep(100 - diff);
                    } catch (Exception e2) {
                    }
                }
            }
        } finally {
            for (SoundClip sound : (HashSet<SoundClip>) sounds_set) {
                sound.onPlayFinished();
            }

            frameData.finishPlayback(listener);
        }
    }

    public RenderTask(SoundRegistry frameData, AnimationPlayer player, FrameListener listener) {
        super();

        this.frameData = frameData;
        this.player2 = player;
        this.listener = listener;
    }
}
