/*
 * Runs the toothbrush scene as a message-driven state. onEnter shows the toothbrush panel and
 * starts a new ToothbrushController, handleMessage turns numeric actions into pause, resume,
 * stroke-position or leave decisions, and onExit hides the panel and asks the controller to stop.
 * Two ToothbrushTickTask instances share this object: the mode-0 task reads progress and the
 * mode-1 task feeds random actions back through the state manager. The active flag, set on enter
 * and cleared on exit, gates handleMessage and most of the tasks' work, and brushController is
 * created in onEnter and cleared in onExit.
 */
package app.ginger.scene;

import android.view.View;
import app.animation.AnimationTask;
import app.holder2.TaggedHolder;
import app.popup.ThreadGuard;
import app.scenes.MainHudScene;
import app.scenes.SceneComponents;
import app.scenes.ToothbrushPanel;
import app.toothbrush.Bubble;
import app.toothbrush.ToothbrushController;
import app.ui2.ActionHandler;
import app.util.ContinuationUtils;

import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.toothbrush.AutoToothbrushHelper;

import ginger.scene.GingerAnimationPair;

import java.util.AbstractCollection;

public final class ToothbrushStateMachine extends ActionHandler {
    public final Main main;
    public final TaggedHolder positionHelper;
    /**
     * Mode-0 task with delayMs set to 100; it refreshes the brushing progress bar and reacts once
     * brushing is done.
     */
    public final ToothbrushTickTask progressTask;
    /**
     * Mode-1 task that issues random toothbrush actions and re-rolls its own delay on each run;
     * actions 101 and 103 set its stopped flag and 102 schedules it again.
     */
    public final ToothbrushTickTask brushTask;
    public int count = 0;
    /**
     * Set in onEnter to whether brushing was still below 100 percent at entry.
     */
    public boolean teethBrushing;
    public boolean brushingStarted;
    /**
     * Created in onEnter and dropped in onExit; most branches null-check it because messages can
     * arrive when no controller exists.
     */
    public ToothbrushController brushController;

    public ToothbrushStateMachine(Main main) {
        super(1);
        this.main = main;
        positionHelper = new TaggedHolder(11);
        progressTask = new ToothbrushTickTask(this, main, 0);
        progressTask.delayMs = 100L;
        brushTask = new ToothbrushTickTask(this, main, 1);
    }

    @Override
    public AnimationTask getDefaultAction() {
        return null;
    }

    @Override
    public ActionHandler handleMessage(int action) {
        // Messages that arrive while the state is inactive are refused with null instead of being
        // handled.
        if (!active) {
            return null;
        } else {
            switch (action) {
                // Action 100 resumes the controller; 101 and 103 also stop the random brush task
                // before pausing.
                case 100:
                    if (brushController != null) {
                        brushController.setPaused(false);
                    }
                    break;
                case 101:
                case 103:
                    brushTask.stopped = true;
                    if (brushController != null) {
                        brushController.setPaused(true);
                    }
                    break;
                // Action 102 schedules the random brush task again and unpauses the controller.
                case 102:
                    brushTask.schedule();
                    brushController.setPaused(false);
                    break;
                default:
                    switch (action) {
                        case 104:
                        case 105:
                        case 106:
                        case 107:
                            // Actions 104 to 107 are turned into a position by positionHelper,
                            // which onEnter resets to MIDDLE; the move is skipped when no
                            // controller exists.
                            AutoToothbrushHelper.ToothbrushPosition position = positionHelper
                                    .nextToothbrushPosition(action);
                            if (brushController != null) {
                                moveToothbrush(position);
                            }
                            break;
                        default:
                            // Any other action pops every pooled bubble while holding the pool's
                            // monitor, then leaves for the main state unless every goal is done,
                            // in which case the scene stays.
                            ToothbrushController controller = brushController;
                            if (controller != null && controller.bubble != null) {
                                AbstractCollection<Bubble> pool = Bubble.pool;
                                synchronized (pool) {
                                    for (Bubble bubble : pool) {
                                        bubble.pop();
                                    }
                                }
                            }

                            // Example: with showering, drying and brushing all at 100 percent but
                            // cylaViaDone false, isAllDone is false and the main state is
                            // returned.
                            if (!main.getUserProgress().isAllDone()) {
                                return main.getMainState();
                            }
                            break;
                    }
                    break;
            }

            return this;
        }
    }

    @Override
    public GingerAnimationPair getHud() {
        return null;
    }

    @Override
    public boolean isTransparent() {
        return false;
    }

    @Override
    public void onEnter(Integer action, ActionHandler previous) {
        // Entry must run on the main thread, and the previous state must be null or the main
        // state.
        ThreadGuard.checkMainThread();
        active = true;
        SceneComponents sceneComponents = main.getSceneManager();
        boolean validPrevious;
        if (previous != null) {
            if (previous == sceneComponents.activity.getMainState()) {
                validPrevious = true;
            } else {
                validPrevious = false;
            }
        } else {
            validPrevious = true;
        }

        ContinuationUtils.checkState(validPrevious);
        ToothbrushPanel panel = sceneComponents.puzzlePanel;
        // Expects the panel hidden; the visible flag is set before showing it, which lets onExit's
        // matching check require it visible.
        ContinuationUtils.checkState(panel.visible ^ true);
        if (!panel.visible) {
            ThreadGuard.checkMainThread();
            panel.visible = true;
            panel.show("toothbrush");
            panel.topView.setVisibility(View.VISIBLE);
            panel.bottomView.setVisibility(View.VISIBLE);
            panel.main.getSceneManager().hud.updateThirdProgress(true);
        }

        MainHudScene hud = sceneComponents.hud;
        // A null previous also differs from the main state, so a fresh entry switches the HUD to
        // baseScene too.
        if (previous != sceneComponents.activity.getMainState()) {
            hud.showScene("baseScene");
        }

        // Action -2 skips the reset: no new controller is made and the position is left as it was.
        if ((action == null || action != -2)) {
            positionHelper.slotA = AutoToothbrushHelper.ToothbrushPosition.MIDDLE;
            // The ^ true negates, so teethBrushing is true while brushing is under 100 percent.
            teethBrushing = main.getUserProgress().isBrushingDone() ^ true;
            brushController = new ToothbrushController(this);
            ToothbrushController controller = brushController;
            controller.play();
            // Action 102 is forwarded through the state manager only after brushController is
            // assigned, since the 102 branch of handleMessage calls setPaused on it directly.
            if (action != null && action == 102) {
                main.getStateManager().navigate(102);
            }
        }
    }

    @Override
    public void onExit(Integer action, ActionHandler previous) {
        ThreadGuard.checkMainThread();
        // Clearing active first means handleMessage and the active-gated parts of both tick tasks
        // ignore this state from here on.
        active = false;
        SceneComponents sceneComponents = main.getSceneManager();
        boolean validPrevious;
        if (previous != null) {
            if (previous == sceneComponents.activity.getMainState()) {
                validPrevious = true;
            } else {
                validPrevious = false;
            }
        } else {
            validPrevious = true;
        }

        ContinuationUtils.checkState(validPrevious);
        ToothbrushPanel panel = sceneComponents.puzzlePanel;
        // The panel must still be visible, matching the state onEnter left it in.
        ContinuationUtils.checkState(panel.visible);
        panel.hide("toothbrush");
        if (previous != sceneComponents.activity.getMainState()) {
            sceneComponents.hud.onSceneChanged("baseScene");
        }

        // The controller is flagged to stop and the reference dropped, so later null checks skip
        // it until the next onEnter creates a new one.
        if (brushController != null) {
            brushController.stopRequested = true;
            brushController = null;
        }
    }

    @Override
    public StateHolder getSubState() {
        return null;
    }

    @Override
    public StateHolder getDefaultState() {
        return null;
    }

    /**
     * Maps a position to a controller phase; callers must ensure brushController is set, since
     * every case except the default uses it.
     */
    public final void moveToothbrush(AutoToothbrushHelper.ToothbrushPosition position) {
        switch (position) {
            case LEFT:
                brushController.setRinsePhase();
                break;
            case RIGHT:
                brushController.setBrushPhase();
                break;
            case ABOVE:
                brushController.setFinalPhase();
                break;
            case BELOW: {
                // BELOW has no controller method, so it clears active and sets the frame pair
                // directly, with phaseStart 19 and phaseEnd 16.
                ToothbrushController controller = brushController;
                // phaseStart and phaseEnd are written together under the controller's monitor, so
                // code that locks the controller reads them as a pair.
                synchronized (controller) {
                    controller.active = false;
                    controller.phaseStart = 19;
                    controller.phaseEnd = 16;
                }
                break;
            }
            case MIDDLE:
                brushController.resetPhase();
                break;
            default:
                break;
        }
    }
}
