/*
 * Runs the close-up toothbrush timer screen as a message-driven state. onEnter activates the wall
 * controller's toothbrushTimer view and, unless the action is -2, starts a CloseUpToothbrush
 * animation, sets up the ToothbrushTimer and its progress bar, and schedules timerTask. onExit
 * hides the view, stops all of these and shows an interstitial ad. handleMessage maps actions 104
 * to 107 to animation phases, action 300 to the end of the timer, and -2 or 301 to a return to the
 * main state.
 */
package app.ginger.scene;

import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import app.animation.AnimationTask;
import app.dispatch.TaskRunnable;
import app.holder2.TaggedHolder;
import app.popup.ThreadGuard;
import app.scenes.IxbeNiaController;
import app.scenes.SceneComponents;
import app.timer.ToothbrushTimer;
import app.toothbrush.CloseUpToothbrush;
import app.toothbrush.ToothbrushAnimation;
import app.ui2.ActionHandler;
import app.util.ContinuationUtils;

import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.TalkingGingerApplication;
import com.ixtenix.talkingginger.toothbrush.AutoToothbrushHelper;
import com.ixtenix.talkingginger.toothbrush.ToothbrushTimerProgressBar;

import ginger.scene.GingerAnimationPair;

public final class ToothbrushTimerState extends ActionHandler {
    public final Main main;
    public final ToothbrushTimer timerBar;
    public final TaggedHolder positionTracker;
    public final HudUpdateTask timerTask;
    public CloseUpToothbrush brushAnimation;

    public ToothbrushTimerState(Main main) {
        super(1);
        this.main = main;
        // The bar view is looked up once here and kept by timerBar for every later entry.
        ToothbrushTimerProgressBar bar = (ToothbrushTimerProgressBar) main.findViewById(2131428568);
        this.timerBar = new ToothbrushTimer(main, main.getStateManager(), bar);
        this.positionTracker = new TaggedHolder(11);
        this.timerTask = new HudUpdateTask(this, main, 2);
    }

    @Override
    public AnimationTask getDefaultAction() {
        return null;
    }

    @Override
    public ActionHandler handleMessage(int action) {
        switch (action) {
            // -2 and 301 leave for the main state without stopping anything here; onExit stops the
            // timer and task.
            case -2:
            case 301:
                return main.getMainState();
            case 104:
            case 105:
            case 106:
            case 107:
                // Uses the same position-to-phase mapping as
                // ToothbrushStateMachine.moveToothbrush, applied to brushAnimation, which onEnter
                // creates unless it is entered with -2.
                AutoToothbrushHelper.ToothbrushPosition position = positionTracker.nextToothbrushPosition(action);
                switch (position) {
                    case LEFT:
                        this.brushAnimation.setRinsePhase();
                        break;
                    case RIGHT:
                        this.brushAnimation.setBrushPhase();
                        break;
                    case ABOVE:
                        this.brushAnimation.setFinalPhase();
                        break;
                    case BELOW: {
                        CloseUpToothbrush animation = this.brushAnimation;
                        // The frame pair is set under the animation's monitor. Unlike
                        // ToothbrushStateMachine, there is no active flag here.
                        synchronized (animation) {
                            animation.phaseStart = 19;
                            animation.phaseEnd = 16;
                        }
                        break;
                    }
                    case MIDDLE:
                        this.brushAnimation.resetPhase();
                        break;
                }

                return this;
            // Action 300 ends the timer: the timer and timerTask stop, the content view is hidden,
            // and a ToothbrushAnimation built with this state and 1 plays while the state stays
            // current.
            case 300:
                timerBar.stop();
                timerTask.stopped = true;
                IxbeNiaController ixbeNiaController = this.main.getSceneManager().ixbeNiaController;
                ixbeNiaController.contentView.setVisibility(View.GONE);
                (new ToothbrushAnimation(this, 1)).play();
                return this;
            default:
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
        ThreadGuard.checkMainThread();
        active = true;
        SceneComponents sceneComponents = this.main.getSceneManager();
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
        IxbeNiaController wallController = sceneComponents.ixbeNiaController;
        // Entry requires both the wall controller and the HUD to be inactive.
        ContinuationUtils.checkState(!wallController.active && !sceneComponents.hud.active);
        ThreadGuard.checkMainThread();
        wallController.active = true;
        wallController.show("toothbrushTimer");
        wallController.timerController.refresh();
        // Registers the wall controller for banner changes, then applies the current banner height
        // at once so the layout fits before any change arrives.
        wallController.main.bannerAd.listeners.add(wallController);
        wallController.rootView.setVisibility(View.VISIBLE);
        this.main.getSceneManager().ixbeNiaController.onBannerHeightChange(this.main.bannerAd.getBannerHeight());

        // Action -2 only reshows the view; the animation, timer and task are left as they are.
        if (action == null || action != -2) {
            this.brushAnimation = new CloseUpToothbrush(this.main);
            this.brushAnimation.play();
            ToothbrushTimer timer = this.timerBar;
            // elapsedMs is reset before start so each entry counts from zero.
            timer.elapsedMs = 0L;
            ToothbrushTimerProgressBar progressBar = timer.bar;
            ImageView doneView = (ImageView) ((Main) TalkingGingerApplication.activity).getSceneManager()
                    .ixbeNiaController.rootView.findViewById(2131427772);
            // running is cleared before the posted task is queued.
            progressBar.running = false;
            TalkingGingerApplication.activity.getUiHandler().post(new TaskRunnable(27, progressBar, doneView));
            progressBar.handleBitmap = BitmapFactory.decodeResource(progressBar.getContext().getResources(), 2131231271);
            progressBar.setImageBitmap(progressBar.handleBitmap);
            progressBar.dialPaint = new Paint();
            progressBar.dialPaint.setFilterBitmap(true);
            // Text size scales with the handle image: a bitmap 140 pixels high gives textY 140 /
            // 3.5 = 40.
            progressBar.textY = (float) progressBar.handleBitmap.getHeight() / 3.5F;
            progressBar.textPaint = new Paint();
            progressBar.textPaint.setTextSize(progressBar.textY);
            progressBar.textPaint.setColor(-15628288);
            progressBar.srcRect = new Rect();
            progressBar.dstRect = new Rect();
            // Reads from the file that the framework's default shared preferences use; the stored
            // string is in seconds, so the default "120" gives 120000 ms, and a non-numeric value
            // makes parseInt throw.
            SharedPreferences prefs = timer.context.getSharedPreferences(timer.context.getPackageName() + "_preferences", 0);
            timer.intervalMs = Integer.parseInt(prefs.getString("brushTimerInterval", "120")) * 1000L;
            // The timer and its ticker are started, then timerTask is scheduled; onExit and action
            // 300 stop the timer and the task.
            timer.start();
            timer.ticker.start();
            this.timerTask.schedule();
            this.main.getSceneManager().ixbeNiaController.contentView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onExit(Integer state, ActionHandler previous) {
        // Exit mirrors onEnter: the previous state must be null or the main state, and the wall
        // controller must be active.
        ThreadGuard.checkMainThread();
        boolean validPrevious = false;
        active = false;
        SceneComponents sceneComponents = main.getSceneManager();
        if (previous != null) {
            if (previous == sceneComponents.activity.getMainState()) {
                validPrevious = true;
            }
        } else {
            validPrevious = true;
        }

        ContinuationUtils.checkState(validPrevious);
        IxbeNiaController wallController = sceneComponents.ixbeNiaController;
        ContinuationUtils.checkState(wallController.active);
        wallController.hide("toothbrushTimer");
        // Flags the animation to stop and drops the reference; a new one is made on the next entry
        // that does not use -2.
        if (this.brushAnimation != null) {
            this.brushAnimation.stopRequested = true;
            this.brushAnimation = null;
        }

        this.timerBar.stop();
        this.timerTask.stopped = true;
        // The interstitial is shown on every exit, including exits that follow action 300.
        TalkingGingerApplication.activity.interstitialAd.show("GingerToothbrush");
    }

    @Override
    public StateHolder getSubState() {
        return null;
    }

    @Override
    public StateHolder getDefaultState() {
        return null;
    }
}
