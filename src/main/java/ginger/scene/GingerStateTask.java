/*
 * Applies one posted step of the drying, showering or puzzle-reward flow to a GingerState. Start
 * and stop steps keep counters of overlapping actions: only the first start stamps a start time,
 * and only the last stop adds the elapsed time to UserProgress and saves it. Step 4 can queue step
 * 5 after 500 ms. Step 5 can queue step 6 after 2000 ms, and step 6 lands in the default branch.
 */
package ginger.scene;

import checks.ContinuationUtils;
import scene.SceneManager;
import app.scenes.MainHudScene;
import app.ginger.scene.GingerState;
import app.ginger.scene.UserProgress;
import app.popup.ThreadGuard;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.gamelogic.MainState$GingerFur;

import java.util.Objects;

/**
 * Runs one step of the ginger state, chosen by actionType:
 * 0/1 stop/start drying, 2/3 stop/start showering, 4 checks the finished tasks,
 * 5 rewards the finished tasks, any other value re-enables the state manager.
 */
public final class GingerStateTask implements Runnable {

    public final GingerState target;
    public final int actionType;

    public GingerStateTask(GingerState target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (actionType) {
            case 0:
                GingerState state = target;
                // Each start (step 1) increments this counter and each stop decrements it, so
                // overlapping dryer actions share one timed span.
                state.dryingActionCount--;

                // A stop without a matching start would make the count negative, and this check
                // flags it.
                ContinuationUtils.check(state.dryingActionCount >= 0);

                if (state.dryingActionCount <= 0) {
                    Main main = state.main;
                    UserProgress progress = main.getUserProgress();

                    // -1 means no drying is in progress, so elapsed time is only added from a real
                    // start stamp.
                    ContinuationUtils.checkWithMessage("Stopped drying without starting it", progress.dryingStartMs != -1);
                    long now = System.currentTimeMillis();
                    // Example: a start at 10000 ms and a stop at 13500 ms add 3500 ms to the
                    // stored total before the stamp is reset to -1 and saved.
                    progress.dryingTimeMs += (now - progress.dryingStartMs);
                    progress.dryingStartMs = -1L;
                    progress.save();
                    // Stops the talk timer that step 1 scheduled. The HUD and dryer view change
                    // only while this state or the toothbrush state is active.
                    state.talkTimer.stopped = true;
                    if (state.active || main.getToothbrushState().active) {
                        main.getSceneManager().hud.updateFirstProgress(false);

                        main.getSceneManager().hudOverlay.dryerView.setVisibility(View.GONE);
                        state.unlockPuzzleIfReady();
                    }
                }
                break;
            case 1:
                GingerState state2 = target;
                state2.dryingActionCount++;
                ContinuationUtils.check(state2.dryingActionCount >= 1);
                // Only the first overlapping start (count 0 to 1) stamps the time and switches the
                // fur to fluffy; later starts only count.
                if (state2.dryingActionCount <= 1) {
                    Main main = state2.main;
                    UserProgress progress = main.getUserProgress();
                    progress.dryingStartMs = System.currentTimeMillis();
                    state2.setFur(MainState$GingerFur.FLUFFY);
                    if (state2.active) {
                        main.getSceneManager().hud.updateFirstProgress(true);
                        main.getSceneManager().hudOverlay.dryerView.setVisibility(View.VISIBLE);
                        // The talk timer is scheduled only while isDryingDone is still false.
                        if (!main.getUserProgress().isDryingDone()) {
                            state2.talkTimer.schedule();
                        }
                    }
                }
                break;
            case 2:
                GingerState state3 = target;
                state3.showerActionCount--;
                ContinuationUtils.check(state3.showerActionCount >= 0);
                // Mirrors the drying stop with the shower counter, stamp and listen timer, but has
                // no dryer view to hide.
                if (state3.showerActionCount <= 0) {
                    Main main = state3.main;
                    UserProgress progress = main.getUserProgress();
                    ContinuationUtils.checkWithMessage("Stopped showering without starting it", progress.showeringStartMs != -1);
                    long now = System.currentTimeMillis();
                    progress.showeringTimeMs += (now - progress.showeringStartMs);
                    progress.showeringStartMs = -1L;
                    progress.save();
                    state3.listenTimer.stopped = true;
                    if (state3.active || main.getToothbrushState().active) {
                        main.getSceneManager().hud.updateSecondProgress(false);
                        state3.unlockPuzzleIfReady();
                    }
                }
                break;
            case 3:
                GingerState state4 = target;
                state4.showerActionCount++;
                ContinuationUtils.check(state4.showerActionCount >= 1);
                // Mirrors the drying start: the first start stamps the time, sets the fur to wet
                // and schedules the listen timer if showering is not done.
                if (state4.showerActionCount <= 1) {
                    Main main = state4.main;
                    UserProgress progress = main.getUserProgress();
                    progress.showeringStartMs = System.currentTimeMillis();
                    state4.setFur(MainState$GingerFur.WET);
                    if (state4.active) {
                        main.getSceneManager().hud.updateSecondProgress(true);
                        if (!main.getUserProgress().isShoweringDone()) {
                            state4.listenTimer.schedule();
                        }
                    }
                }
                break;
            case 4:
                GingerState state5 = target;
                Main main2 = state5.main;
                UserProgress progress2 = main2.getUserProgress();
                // All three tasks must be done for allDone to be true.
                boolean allDone = progress2.isDryingDone() && progress2.isShoweringDone() && progress2.isBrushingDone();
                // Entered when returnState is the CylaVia state and either no puzzles are pending
                // or not every task is done. Pending puzzles queue step 5 and exit. Otherwise a
                // dialog is tried with -50, and the step ends if one opens.
                if ((!state5.puzzlesPending || !allDone) && state5.returnState == main2.getCylaViaState()) {
                    if (state5.puzzlesPending) {
                        state5.main.getUiHandler().postDelayed(new GingerStateTask(state5, 5), 500L);
                        break;
                    }
                    if (main2.checkAndOpenDialog(-50) != null) {
                        break;
                    }
                }
                // Reached when the branch above was skipped or no dialog opened. Each path with
                // pending puzzles posts step 5 exactly once, and a dialog is only tried when none
                // are pending.
                if (state5.puzzlesPending) {
                    state5.main.getUiHandler().postDelayed(new GingerStateTask(state5, 5), 500L);
                }
                break;
            case 5:
                GingerState state6 = target;
                // An inactive state does nothing here and leaves puzzlesPending set.
                if (state6.active) {
                    state6.puzzlesPending = false;
                    Main main3 = state6.main;
                    UserProgress progress3 = main3.getUserProgress();
                    progress3.cylaViaDone = true;
                    progress3.save();
                    MainHudScene mainHudScene = main3.getSceneManager().hud;
                    // The puzzle icon animation starts only when the HUD is active and some
                    // puzzles are still locked.
                    if (mainHudScene.active && !mainHudScene.mainActivity.getPuzzleViewHelper().areAllPuzzlesUnlocked()) {
                        mainHudScene.puzzleIconOne.setImageResource(2131231454);
                        ((AnimationDrawable) mainHudScene.puzzleIconOne.getDrawable()).start();
                        mainHudScene.updateStarIcons();
                    }
                    // Once everything is done, the three time totals and cylaViaDone are reset and
                    // saved before the next piece unlocks, so the next cycle counts from zero.
                    if (main3.getUserProgress().isAllDone()) {
                        UserProgress progress4 = main3.getUserProgress();
                        progress4.showeringTimeMs = 0L;
                        progress4.dryingTimeMs = 0L;
                        progress4.brushingTimeMs = 0L;
                        progress4.cylaViaDone = false;
                        progress4.save();

                        main3.getPuzzleViewHelper().unlockNextPuzzlePiece();
                        main3.getUiHandler().postDelayed(new GingerStateTask(state6, 6), 2000L);
                        break;
                    }
                }
                break;
            default:
                GingerState state7 = target;
                Main main4 = state7.main;
                SceneManager stateManager = main4.getStateManager();
                Objects.requireNonNull(stateManager);
                // The thread check runs before disabled is cleared, so the flag is only written
                // after that check.
                ThreadGuard.verifyThread();
                stateManager.disabled = false;
                if (state7.active) {
                    main4.checkAndOpenSoftView(478921358);
                }
                break;
        }
    }
}
