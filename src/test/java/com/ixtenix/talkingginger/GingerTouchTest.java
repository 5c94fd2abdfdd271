package com.ixtenix.talkingginger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.animation.AnimationTask;
import app.animation.AnimationThread;
import app.ginger.scene.ToothbrushStateMachine;

import com.ixtenix.talkingginger.toothbrush.AutoToothbrushHelper;

import ginger.scene.GingerPokeAction;
import ginger.scene.GingerSwipeAction;
import ginger.scene.GingerTimedAction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import renderer.AnimationRenderer;
import renderer.TaskHandler;

/**
 * Touching Ginger and the HUD in the running game. Touches on Ginger reach the game view, whose
 * dispatcher hands them to the touch area on his face: a tap pokes him, a slide down swipes him, and
 * a slide to the right pulls his face until the finger lets go; each plays its animation from the
 * engine's frames. The HUD's buttons send their actions to Ginger's state.
 */
@RunWith(RobolectricTestRunner.class)
public class GingerTouchTest {
    private final long deadline = System.currentTimeMillis() + 30000;
    private TaskHandler renderQueue;
    private ActivityController<Main> controller;

    /** The game as the start takes it, loaded, resumed and laid out on the screen. */
    @Before
    public void startGame() {
        TestGame.wheelNotDue();
        controller = TestGame.loaded(deadline);
        controller.resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        renderQueue = (TaskHandler) AnimationRenderer.getInstance().renderThread.target;
    }

    @Test
    public void tapAndSwipeOnGingersFacePlayPokeAndSwipe() throws InterruptedException {
        Main main = controller.get();
        // The game view takes the touches, at the middle of the touch area on Ginger's face.
        View game = main.findViewById(R.id.baseGameView);
        View face = main.getSceneManager().mainSceneController.hudPanel;
        float x = face.getLeft() + face.getWidth() / 2f;
        float y = face.getTop() + face.getHeight() / 2f;

        touch(game, MotionEvent.ACTION_DOWN, x, y);
        touch(game, MotionEvent.ACTION_UP, x, y);
        assertEquals("gingerPokeD:0", awaitPlaying(GingerPokeAction.class).frameNames.get(0));

        touch(game, MotionEvent.ACTION_DOWN, x, y);
        touch(game, MotionEvent.ACTION_MOVE, x, y + face.getHeight() / 3f);
        touch(game, MotionEvent.ACTION_UP, x, y + face.getHeight() / 3f);
        assertEquals("gingerSwipeD:0", awaitPlaying(GingerSwipeAction.class).frameNames.get(0));
        controller.pause();
    }

    /**
     * The HUD's buttons: the shower plays while held and stops when let go, the dryer shows its
     * overlay, the toothbrush opens the brushing scene once the fur is shaken back, where a slide moves the
     * toothbrush. (The toilet-paper game's and timed brushing's buttons have their own tests,
     * ToiletGameTest and TimedBrushingTest.)
     */
    @Test
    public void hudButtonsRunTheShowerAndDryerAndOpenBrushing() throws InterruptedException {
        Main main = controller.get();
        View shower = main.findViewById(R.id.showerButton);
        touchOn(shower, MotionEvent.ACTION_DOWN);
        GingerTimedAction showering = awaitPlaying(GingerTimedAction.class);
        assertEquals("gingerShowerStartD:0", showering.frameNames.get(0));
        touchOn(shower, MotionEvent.ACTION_UP);
        assertTrue(showering.started);
        assertNull(main.getMainState().shower);

        View dryer = main.findViewById(R.id.dryerButton);
        touchOn(dryer, MotionEvent.ACTION_DOWN);
        View overlay = main.getSceneManager().hudOverlay.dryerView;
        TestGame.idleUntil(() -> overlay.getVisibility() == View.VISIBLE, deadline);
        touchOn(dryer, MotionEvent.ACTION_UP);

        // Dried fluffy, Ginger shakes his fur back first, then the brushing scene opens.
        tap(main, R.id.toothbrushButton);
        while (!(main.getStateManager().current instanceof ToothbrushStateMachine) && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ToothbrushStateMachine brushing = (ToothbrushStateMachine) main.getStateManager().current;
        // A slide to the right on the brushing scene moves the toothbrush right.
        View game = main.findViewById(R.id.baseGameView);
        touch(game, MotionEvent.ACTION_DOWN, 100, 200);
        touch(game, MotionEvent.ACTION_MOVE, 200, 200);
        touch(game, MotionEvent.ACTION_UP, 200, 200);
        assertEquals(AutoToothbrushHelper.ToothbrushPosition.RIGHT, brushing.positionHelper.slotA);
        controller.pause();
    }

    private void tap(Main main, int button) {
        View view = main.findViewById(button);
        touchOn(view, MotionEvent.ACTION_DOWN);
        touchOn(view, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A touch on the button itself, at its middle. */
    private void touchOn(View view, int action) {
        touch(view, action, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    static void touch(View window, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        window.dispatchTouchEvent(event);
        event.recycle();
    }

    private <T extends AnimationTask> T awaitPlaying(Class<T> type) throws InterruptedException {
        AnimationThread playing = renderQueue.currentTask;
        while (!(type.isInstance(playing) && !((AnimationTask) playing).frameNames.isEmpty())
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            playing = renderQueue.currentTask;
        }
        assertTrue(type.getSimpleName() + " plays", type.isInstance(playing));
        return type.cast(playing);
    }
}
