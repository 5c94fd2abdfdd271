/*
 * Scheduled HUD task whose type picks one of three jobs. Types 0 and 1 track drying and showering:
 * each run updates the matching progress bar while the GingerState is active. Once that activity
 * is done, the task animates a puzzle icon if the HUD is active and puzzles remain, and sets
 * stopped. Any other type sends a random toothbrush action while its state is active, then sets
 * the next delay.
 */
package app.ginger.scene;

import android.graphics.drawable.AnimationDrawable;

import app.holder2.TaggedHolder;
import app.scenes.MainHudScene;
import app.ui2.ActionHandler;

import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.R;

import java.util.Random;

import scheduler.ScheduledTask;

public final class HudUpdateTask extends ScheduledTask {
    public final int type;
    /**
     * Cast to GingerState for types 0 and 1 and to ToothbrushTimerState otherwise; a mismatched
     * holder throws ClassCastException.
     */
    public final ActionHandler stateHolder;
    public final Main main;

    public HudUpdateTask(ActionHandler stateHolder, Main main, int type) {
        this.type = type;
        this.stateHolder = stateHolder;
        this.main = main;
    }

    @Override
    public final void run() {
        // Choose branch based on type
        switch (type) {
            case 0: {
                // Primary type: handles puzzle icons and progress bars
                Main main = this.main;
                if (main.getUserProgress().isDryingDone()) {
                    MainHudScene hud = main.getSceneManager().hud;
                    if (hud.active && !hud.mainActivity.getPuzzleViewHelper().areAllPuzzlesUnlocked()) {
                        hud.puzzleIconThree.setImageResource(R.drawable.kup_animacija_akcija_anim_puzzle);
                        ((AnimationDrawable) hud.puzzleIconThree.getDrawable()).start();
                        hud.updateStarIcons();
                    }
                    // Stopped whenever the goal check passes, even if the icon was not animated.
                    this.stopped = true;
                }
                // The bar is refreshed on every run, including the run that sets stopped.
                if (((GingerState) this.stateHolder).active) {
                    MainHudScene hud = main.getSceneManager().hud;
                    int completed = hud.userProgress.getDryingPercent();
                    hud.firstProgressBar.setCompleted(completed);
                }
                break;
            }
            case 1: {
                // Secondary type: handles second puzzle icon and progress bar
                Main main = this.main;
                if (main.getUserProgress().isShoweringDone()) {
                    MainHudScene hud = main.getSceneManager().hud;
                    if (hud.active && !hud.mainActivity.getPuzzleViewHelper().areAllPuzzlesUnlocked()) {
                        hud.puzzleIconTwo.setImageResource(R.drawable.gilice_anim);
                        ((AnimationDrawable) hud.puzzleIconTwo.getDrawable()).start();
                        hud.updateStarIcons();
                    }
                    this.stopped = true;
                }
                if (((GingerState) this.stateHolder).active) {
                    MainHudScene hud = main.getSceneManager().hud;
                    int completed = hud.userProgress.getShoweringPercent();
                    hud.secondProgressBar.setCompleted(completed);
                }
                break;
            }
            default: {
                // Fallback type: triggers a random action and picks the next delay
                ToothbrushTimerState state = (ToothbrushTimerState) this.stateHolder;
                // Once stopped, no action is sent and delayMs keeps its old value.
                if (state.active && !this.stopped) {
                    TaggedHolder holder = state.positionTracker;
                    int action = holder.randomToothbrushAction();
                    main.getStateManager().navigate(action);
                    // nextInt(800) yields 0–799, so the next delay falls between 400 and 1199 ms.
                    delayMs = ((Random) holder.slotB).nextInt(800) + 400;
                }
                break;
            }
        }
    }
}
