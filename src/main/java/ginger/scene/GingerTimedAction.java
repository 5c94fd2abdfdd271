/*
 * Drives the dryer or shower start animation and its looping sound. It reports each start and stop
 * to GingerState with GingerStateTask steps 1 and 0 for the dryer, and 3 and 2 for the shower.
 * While started is false, the hold frame jumps back to frame 5; once it is true, that frame
 * attaches the pending stop with a 400 or 500 ms delay. The active flag set in onStart gates the
 * stop post in onFinish.
 */
package ginger.scene;

import talk.TalkAction;

import app.animation.AnimationThread;
import app.ginger.scene.GingerState;

import com.ixtenix.talkingginger.TalkingGingerApplication;
import com.ixtenix.talkingginger.gamelogic.MainState$GingerFur;

import java.util.Objects;

/**
 * Blow-dryer (action 0) or shower (any other action) animation that tells the ginger state
 * when drying or showering starts and stops.
 */
public final class GingerTimedAction extends TalkAction {
    public final GingerState host;
    public final MainState$GingerFur ff;
    /**
     * active is set in onStart and gates the stop step. Nothing in this class sets started, so it
     * must be set from outside to switch the loop to stopping.
     */
    public boolean active = false, started = false;
    public final int action;

    public GingerTimedAction(GingerState stat, MainState$GingerFur gf, int action) {
        this.action = action;
        host = stat;
        this.ff = gf;
    }

    @Override
    public final void onFrame(int i) {
        switch (action) {
            default:
                super.onFrame(i);
                if (i == 0) {
                    playSound("shower_loop");
                } else if (i == 9) {
                    if (!started) {
                        jumpToFrame(5, false);
                    } else {
                        // Once started is set, frame 9 attaches the pending stop request with a
                        // 500 ms delay instead of looping.
                        pendingRequest.stopDelayMs = 500L;
                        pendingRequest.attach();
                    }
                } else if (i == (frames.size() - 1) && !started) {
                    MainState$GingerFur gf = MainState$GingerFur.WET;
                    MainState$GingerFur gf2 = ff;
                    if (gf2 == gf) {
                        jumpToFrame(0, true);
                    } else {
                        new GingerTimedAction(host, gf, 1).play();
                    }
                }
                break;
            case 0:
                super.onFrame(i);
                if (i == 0) {
                    playSound("blowdry_sync_1");
                } else if (i == 10) {
                    if (!started) {
                        jumpToFrame(5, false);
                    } else {
                        pendingRequest.stopDelayMs = 400L;
                        pendingRequest.attach();
                    }
                } else if (i == (frames.size() - 1) && !started) {
                    MainState$GingerFur gf = MainState$GingerFur.FLUFFY;
                    MainState$GingerFur gf2 = ff;
                    if (gf2 == gf) {
                        jumpToFrame(0, true);
                    } else {
                        new GingerTimedAction(host, gf, 0).play();
                    }
                }
                break;
        }
    }

    @Override
    public final void onStart() {
        switch (action) {
            default:
                String showerStartSound = null;
                // The current fur picks the start animation; a null ff would throw at this enum
                // switch.
                switch (ff) {
                    case NORMAL:
                        showerStartSound = "gingerShowerStartD";
                        break;
                    case WET:
                        showerStartSound = "gingerShowerStartW";
                        break;
                    case FLUFFY:
                        showerStartSound = "gingerShowerStartF";
                        break;
                }

                loadAnimation(showerStartSound);

                addAllFrames();
                // The loop of the sounds played from here runs between these sample positions:
                // at 16000 Hz from 8000 (0.5 s) to 13600 (0.85 s).
                layer = TalkingGingerApplication.sampleRate / 10 * 5;
                // layerOffset uses float math and then truncates: 16000 / 10f * 8.5f = 13600.0
                // becomes 13600. layer divides as integers first.
                layerOffset = (int) (TalkingGingerApplication.sampleRate / 10.f * 8.5f);
                active = true;

                GingerState gs = host;
                Objects.requireNonNull(gs);
                // Posts step 3, so the state counts a shower start and stamps its time on the UI
                // side.
                AnimationThread.postToUi(new GingerStateTask(gs, 3));
                break;
            case 0:
                String sound = null;
                switch (ff) {
                    case NORMAL:
                        sound = "gingerHDryerStartD";
                        break;
                    case WET:
                        sound = "gingerHDryerStartW";
                        break;
                    case FLUFFY:
                        sound = "gingerHDryerStartF";
                        break;
                }
                loadAnimation(sound);
                addAllFrames();
                // The dryer's loop starts earlier than the shower's, at 16000 Hz from 6400 to
                // 13600.
                layer = TalkingGingerApplication.sampleRate / 10 * 4;
                layerOffset = (int) (TalkingGingerApplication.sampleRate / 10.f * 8.5f);
                active = true;

                gs = host;
                Objects.requireNonNull(gs);
                // Posts step 1, so the state counts a dryer start and switches the fur to fluffy.
                AnimationThread.postToUi(new GingerStateTask(gs, 1));
                break;
        }
    }

    @Override
    public final void onFinish() {
        switch (action) {
            default:
                super.onFinish();
                // Only an action that posted step 3 in onStart posts step 2, which keeps the
                // shower counter from going below zero.
                if (active) {
                    GingerState gs = host;
                    Objects.requireNonNull(gs);
                    AnimationThread.postToUi(new GingerStateTask(gs, 2));
                }
                break;
            case 0:
                super.onFinish();
                // Same guard for the dryer: step 0 only follows a step 1 posted in onStart.
                if (active) {
                    GingerState gs = host;
                    Objects.requireNonNull(gs);
                    AnimationThread.postToUi(new GingerStateTask(gs, 0));
                }
                break;
        }
    }
}
