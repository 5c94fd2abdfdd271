package app.ginger.scene;

import app.animation.AnimationTask;
import app.scenes.MainHudScene;
import app.ginger.GingerIdleAnimation;
import app.ui2.ActionHandler;

import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.gamelogic.MainState$GingerFur;

import ginger.scene.GingerAnimationPair;
import ginger.scene.GingerFurPokeAction;
import ginger.scene.GingerPokeAction;
import ginger.scene.GingerStateTask;
import ginger.scene.GingerStretchAction;
import ginger.scene.GingerSwipeAction;
import ginger.scene.GingerTimedAction;

import java.util.Random;

/**
 * The game's main state: Ginger in the bathroom, with his fur (normal, wet or fluffy). Holding the
 * shower or dryer button (-10, -11) runs the shower or the dryer until the button is let go (10,
 * 11); the toothbrush button (16) goes to the brushing scene, once wet or fluffy fur has been
 * shaken back to normal. The drying and showering times count towards the HUD's first and second
 * goals, which talkTimer and listenTimer follow while they run. While nothing else plays, Ginger
 * runs one of his idle animations.
 */
public final class GingerState extends ActionHandler {
    /** Actions sent by the HUD's buttons: pressed (negative) and let go (positive). */
    public static final int SHOWER_PRESSED = -10;
    public static final int SHOWER_RELEASED = 10;
    public static final int DRYER_PRESSED = -11;
    public static final int DRYER_RELEASED = 11;
    public static final int TOOTHBRUSH = 16;
    /** The HUD's toilet-paper game (-16) and timed brushing (17) buttons. */
    public static final int TOILET_GAME = -16;
    public static final int BRUSHING_TIMER = 17;
    /**
     * Actions sent by the touches on Ginger (MainScene's gestures): a slide right or left on his
     * face (5, 6) pulls his face that way, and further moves keep it pulled; a slide back near where
     * it began (7) lets it go back; the finger's release (8) lets go of a pulled face, or pokes him
     * when nothing was pulled (a tap); a swipe or stroke (9) swipes him, looping while it goes on.
     */
    public static final int STRETCH_RIGHT = 5;
    public static final int STRETCH_LEFT = 6;
    public static final int STRETCH_BACK = 7;
    public static final int RELEASE = 8;
    public static final int SWIPE = 9;

    public final Main main;
    public final StateHolder holder;
    /** Follows the first goal (drying) while the dryer runs. */
    public final HudUpdateTask talkTimer;
    /** Follows the second goal (showering) while the shower runs. */
    public final HudUpdateTask listenTimer;
    public final Random random = new Random();

    public MainState$GingerFur furState = MainState$GingerFur.NORMAL;
    public int dryingActionCount;
    public int showerActionCount;
    public boolean puzzlesPending;
    /** Set when the toothbrush waits for the fur to be shaken back to normal. */
    public boolean furReady;
    /** Whether the brushing scene starts brushing at once (action 102) when it is entered. */
    public boolean playTransition;
    /** The state this one was entered from. */
    public ActionHandler returnState;
    public GingerTimedAction shower;
    public GingerTimedAction dryer;
    /** The face being pulled, until the finger is released. */
    public GingerStretchAction stretch;
    public GingerSwipeAction swipe;

    public GingerState(Main main) {
        super(0);
        this.main = main;
        this.holder = new StateHolder(this);
        this.talkTimer = new HudUpdateTask(this, main, 0);
        this.talkTimer.delayMs = 100L;
        this.listenTimer = new HudUpdateTask(this, main, 1);
        this.listenTimer.delayMs = 100L;
    }

    public void setFur(MainState$GingerFur fur) {
        this.furState = fur;
    }

    /**
     * Checks the finished tasks, which gives the puzzle reward once every task is done.
     */
    public void unlockPuzzleIfReady() {
        new GingerStateTask(this, 4).run();
    }

    /**
     * The clips the voice check plays while Ginger listens and then talks (TaggedHolder takes both
     * from this state): the talk clip for his fur, the same D, W or F variant of gingerTalk the
     * game screen plays when it closes. No file names a listen clip, so listening plays the talk
     * clip too.
     */
    public String[] getAnimationNames() {
        switch (furState) {
            case WET:
                return new String[] {"gingerTalkW"};
            case FLUFFY:
                return new String[] {"gingerTalkF"};
            default:
                return new String[] {"gingerTalkD"};
        }
    }

    /**
     * Called after a microphone permission answer that showed no system dialog.
     */
    public void showPromoOrPrivacyBanner() {
        // No file shows which banner follows or when.
    }

    @Override
    public AnimationTask getDefaultAction() {
        return new GingerIdleAnimation(furState, random.nextInt(3));
    }

    @Override
    public GingerAnimationPair getHud() {
        return null;
    }

    /**
     * Ginger listens in this state.
     */
    @Override
    public StateHolder getSubState() {
        return holder;
    }

    /**
     * Ginger talks in this state.
     */
    @Override
    public StateHolder getDefaultState() {
        return holder;
    }

    @Override
    public boolean isTransparent() {
        return false;
    }

    @Override
    public ActionHandler handleMessage(int action) {
        switch (action) {
            case SHOWER_PRESSED:
                shower = new GingerTimedAction(this, furState, 1);
                shower.play();
                return this;
            case SHOWER_RELEASED:
                finish(shower);
                shower = null;
                return this;
            case DRYER_PRESSED:
                dryer = new GingerTimedAction(this, furState, 0);
                dryer.play();
                return this;
            case DRYER_RELEASED:
                finish(dryer);
                dryer = null;
                return this;
            case TOOTHBRUSH:
                if (furState == MainState$GingerFur.NORMAL) {
                    return main.getToothbrushState();
                }
                // The fur is shaken back to normal first; the poke's end then goes on to the
                // brushing scene.
                furReady = true;
                new GingerFurPokeAction(this, furState == MainState$GingerFur.FLUFFY ? 0 : 1).play();
                return this;
            case TOILET_GAME:
                return main.getCylaViaState();
            case BRUSHING_TIMER:
                return main.getToothbrushTimerState();
            case STRETCH_RIGHT:
            case STRETCH_LEFT:
                if (stretch == null) {
                    stretch = new GingerStretchAction(action == STRETCH_LEFT);
                    stretch.play();
                } else {
                    stretch.markIdle();
                }
                return this;
            case STRETCH_BACK:
                if (stretch != null) {
                    stretch.markBusy();
                }
                return this;
            case RELEASE:
                if (stretch == null) {
                    new GingerPokeAction(0).play();
                    return this;
                }
                // Let go: a pulled face snaps back (its slap frames), one back at rest stops.
                synchronized (stretch) {
                    stretch.state = 3;
                }
                stretch = null;
                return this;
            case SWIPE:
                long now = System.currentTimeMillis();
                if (swipe != null && now - swipe.tm <= 1500) {
                    swipe.tm = now;
                } else {
                    swipe = new GingerSwipeAction();
                    swipe.tm = now;
                    swipe.play();
                }
                return this;
            default:
                return this;
        }
    }

    /**
     * Lets a running shower or dryer play its end instead of looping.
     */
    private static void finish(GingerTimedAction action) {
        if (action != null) {
            synchronized (action) {
                action.started = true;
            }
        }
    }

    @Override
    public void onEnter(Integer action, ActionHandler previous) {
        active = true;
        returnState = previous;
        // The brushing scene keeps the HUD shown when it returns here.
        MainHudScene hud = main.getSceneManager().hud;
        if (!hud.active) {
            hud.showScene("baseScene");
        }
        main.getSceneManager().mainSceneController.show();
    }

    /**
     * The HUD stays for the brushing scene; the other scenes enter with it hidden.
     */
    @Override
    public void onExit(Integer action, ActionHandler next) {
        active = false;
        furReady = false;
        main.getSceneManager().mainSceneController.onSceneChanged("mainScene");
        if (next != main.getToothbrushState()) {
            main.getSceneManager().hud.onSceneChanged("baseScene");
        }
    }
}
