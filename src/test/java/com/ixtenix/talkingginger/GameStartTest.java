/*
 * Checks Main's start, with Main built by TestGame.create. The first test follows the activity
 * Main launches next, builds it from the same intent and waits for loading, then sees that
 * activity finishing. The second waits for loading, resumes, and polls the shared renderer's task
 * handler until an idle animation is current and has frame names. Every wait polls wall time
 * against one deadline per test. Pausing must stop the renderer, and resuming must queue a new
 * idle animation instance rather than keep the old one.
 */
package com.ixtenix.talkingginger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.animation.AnimationThread;
import app.ginger.GingerIdleAnimation;

import com.ixtenix.talkingginger.activity.ChinaAgeRemindActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import renderer.AnimationRenderer;
import renderer.TaskHandler;

/**
 * The game's start as the README's start takes it: Main loads the game behind the loading screen,
 * shows the HUD, and once resumed the renderer plays the main state's idle animation from the
 * engine's frames; pausing stops it. The age notice shows over the loading screen until the game
 * has loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStartTest {
    @Test
    public void theAgeNoticeShowsOverTheLoadingScreenAndClosesOnceTheGameHasLoaded() throws InterruptedException {
        Main main = TestGame.create().get();
        // Robolectric records the launched intent without starting the activity, so the notice is
        // built by hand from that same intent.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ChinaAgeRemindActivity.class.getName(), started.getComponent().getClassName());
        ChinaAgeRemindActivity notice = Robolectric.buildActivity(ChinaAgeRemindActivity.class, started).setup().get();
        assertTrue(((TextView) notice.findViewById(R.id.title_text)).getText().toString().contains(main.getString(R.string.app_name)));
        TestGame.awaitLoaded(main, System.currentTimeMillis() + 20000);
        assertTrue(notice.isFinishing());
    }

    @Test
    public void resumedGameDrawsGingersIdleAnimationFromTheEngine() throws InterruptedException {
        ActivityController<Main> controller = TestGame.create();
        Main main = controller.get();
        assertTrue(main.getFriendsLoadingScreen().isShown());
        long deadline = System.currentTimeMillis() + 20000;
        TestGame.awaitLoaded(main, deadline);
        assertEquals(View.VISIBLE, main.findViewById(R.id.baseViewGroup).getVisibility());

        controller.resume();
        AnimationRenderer renderer = AnimationRenderer.getInstance();
        assertTrue(renderer.running);
        // The render thread's target is the task handler whose currentTask is the animation now
        // playing. It changes on that thread, hence the polling with short sleeps.
        TaskHandler renderQueue = (TaskHandler) renderer.renderThread.target;
        while (!(renderQueue.currentTask instanceof GingerIdleAnimation) && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        AnimationThread playing = renderQueue.currentTask;
        assertTrue(playing instanceof GingerIdleAnimation);
        GingerIdleAnimation idle = (GingerIdleAnimation) playing;
        // Frame names fill in after the animation becomes current, so they get their own wait
        // under the same deadline.
        while (idle.frameNames.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        String[] names = {"gingerBlinksD", "gingerHeadFallsD", "gingerMovesTipsD"};
        // animationType indexes the three clip names, and the first frame carries the suffix :0.
        // For example, type 1 expects gingerHeadFallsD:0.
        assertEquals(names[idle.animationType] + ":0", idle.frameNames.get(0));

        controller.pause();
        assertFalse(renderer.running);
        // Back from a pause, the main state's animation plays again.
        controller.resume();
        // Ends only on an idle animation that is a different instance from the one playing before
        // the pause.
        while ((renderQueue.currentTask == idle || !(renderQueue.currentTask instanceof GingerIdleAnimation))
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertTrue(renderQueue.currentTask != idle && renderQueue.currentTask instanceof GingerIdleAnimation);
        // Paused at the end, which the earlier assertion showed stops the renderer.
        controller.pause();
    }
}
