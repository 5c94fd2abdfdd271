/*
 * Runs one scheduled tick for the toothbrush scene in one of two modes fixed at construction. Mode
 * 0 polls UserProgress: once brushing reaches 100 percent it grants toothpaste on non-full
 * versions, animates the HUD puzzle icon and stops itself, and while the state is active it pushes
 * the brushing percent to the HUD bar. Other modes send a random toothbrush action through the
 * state manager and re-roll their own delay.
 */
package app.ginger.scene;

import android.graphics.drawable.AnimationDrawable;

import app.holder2.TaggedHolder;
import app.scenes.MainHudScene;
import scheduler.ScheduledTask;

import com.ixtenix.talkingginger.Main;

import java.util.Random;

public final class ToothbrushTickTask extends ScheduledTask {
    public final ToothbrushStateMachine state;
    public final Main app;
    public final int mode;

    public ToothbrushTickTask(ToothbrushStateMachine state, Main app, int mode) {
        this.mode = mode;
        this.state = state;
        this.app = app;
    }

    // Mode 0 tracks brushing progress; any other mode triggers random toothbrush actions.
    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                UserProgress progress = app.getUserProgress();
                if (progress.isBrushingDone()) {
                    if (!app.isFullVersion(false)) {
                        app.getToothPasteManager().setNumber(-1, true);
                    }

                    MainHudScene hud = app.getSceneManager().hud;
                    if (hud.active && !hud.mainActivity.getPuzzleViewHelper().areAllPuzzlesUnlocked()) {
                        hud.puzzleIconFour.setImageResource(2131231463);
                        ((AnimationDrawable) hud.puzzleIconFour.getDrawable()).start();
                        hud.updateStarIcons();
                    }

                    // Stopping here makes the done branch run once per scheduling, and the
                    // progress bar below is still updated on this final tick.
                    stopped = true;
                }

                if (state.active) {
                    MainHudScene hud = app.getSceneManager().hud;
                    int percent = hud.userProgress.getBrushingPercent();
                    hud.thirdProgressBar.setCompleted(percent);
                }
                break;
            }

            default:
                // stopped is also set by actions 101 and 103 in ToothbrushStateMachine, so a pause
                // there ends the random actions.
                if (state.active && !stopped) {
                    TaggedHolder holder = state.positionHelper;
                    int action = holder.randomToothbrushAction();
                    app.getStateManager().navigate(action);
                    // nextInt(800) yields 0 to 799, so the next delay is 400 to 1199 ms; slotB
                    // must hold a Random or the cast fails.
                    delayMs = ((Random) holder.slotB).nextInt(800) + 400;
                }
                break;
        }
    }
}
