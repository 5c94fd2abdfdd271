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
import app.ginger.scene.GingerState;

import com.ixtenix.felis.billing.api.FelisBillingInitProvider;
import com.ixtenix.felis.core.FelisInitProvider;

import ginger.scene.GingerPokeAction;
import ginger.scene.GingerStretchAction;
import ginger.scene.GingerSwipeAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import renderer.AnimationRenderer;
import renderer.TaskHandler;
import server.StandInServer;

/**
 * Touching Ginger in the running game: the touches reach the game view, whose dispatcher hands them
 * to the touch area on his face. A tap pokes him, a slide down swipes him, and a slide to the right
 * pulls his face until the finger lets go; each plays its animation from the engine's frames.
 */
@RunWith(RobolectricTestRunner.class)
public class GingerTouchTest {
    private final long deadline = System.currentTimeMillis() + 30000;
    private TaskHandler renderQueue;

    @Test
    public void tapSwipeAndSlideOnGingersFacePlayPokeSwipeAndStretch() throws InterruptedException {
        StandInServer.start();
        AnimationRenderer.getInstance().stop();
        Robolectric.setupContentProvider(FelisInitProvider.class, "com.ixtenix.talkingginger.felisinitprovider");
        Robolectric.setupContentProvider(FelisBillingInitProvider.class, "com.ixtenix.talkingginger.felisbillinginitprovider");
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).create().start();
        Main main = controller.get();
        while (main.getFriendsLoadingScreen().isShown() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        controller.resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        renderQueue = (TaskHandler) AnimationRenderer.getInstance().renderThread.target;

        View face = main.getSceneManager().mainSceneController.hudPanel;
        assertTrue(face.getWidth() > 0);
        int[] at = new int[2];
        face.getLocationInWindow(at);
        float x = at[0] + face.getWidth() / 2f;
        float y = at[1] + face.getHeight() / 2f;
        View window = main.getWindow().getDecorView();

        touch(window, MotionEvent.ACTION_DOWN, x, y);
        touch(window, MotionEvent.ACTION_UP, x, y);
        assertEquals("gingerPokeD:0", awaitPlaying(GingerPokeAction.class).frameNames.get(0));

        touch(window, MotionEvent.ACTION_DOWN, x, y);
        touch(window, MotionEvent.ACTION_MOVE, x, y + face.getHeight() / 3f);
        touch(window, MotionEvent.ACTION_UP, x, y + face.getHeight() / 3f);
        assertEquals("gingerSwipeD:0", awaitPlaying(GingerSwipeAction.class).frameNames.get(0));

        touch(window, MotionEvent.ACTION_DOWN, x, y);
        touch(window, MotionEvent.ACTION_MOVE, x + face.getWidth() / 3f, y);
        GingerStretchAction stretch = awaitPlaying(GingerStretchAction.class);
        assertEquals("gingerFaceStretchRightD:0", stretch.frameNames.get(0));
        touch(window, MotionEvent.ACTION_UP, x + face.getWidth() / 3f, y);
        // Let go, the face snaps back and the stretch ends.
        assertNull(((GingerState) main.getMainState()).stretch);
        while (renderQueue.currentTask == stretch && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(renderQueue.currentTask != stretch);
        controller.pause();
    }

    private static void touch(View window, int action, float x, float y) {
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
