package com.ixtenix.talkingginger.toothbrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.ginger.scene.ToothbrushTimerState;
import app.scenes.IxbeNiaController;

import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.R;
import com.ixtenix.talkingginger.TestGame;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Timed brushing from the HUD's timer button: the countdown runs for the brushing interval (two
 * minutes by default), then Ginger spits, finishes and the game returns to him with the HUD.
 */
@RunWith(RobolectricTestRunner.class)
public class TimedBrushingTest {
    private final long deadline = System.currentTimeMillis() + 60000;

    @Test
    public void timerButtonRunsTheCountdownToItsEndAndBack() {
        TestGame.wheelNotDue();
        // The ads' and compliance's components that an earlier test built hold its application.
        ad.factory.ControllerHolder.instance = null;
        compliancedi.ComplianceAppComponentHolder.INSTANCE.setInstance(null);
        ActivityController<Main> controller = TestGame.loaded(deadline);
        controller.resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        Main main = controller.get();
        // The countdown's ticks come with the looper's clock, frame by frame.
        ShadowChoreographer.setPaused(true);

        View button = main.findViewById(R.id.brushingTimerButton);
        touch(button, MotionEvent.ACTION_DOWN);
        touch(button, MotionEvent.ACTION_UP);
        ToothbrushTimerState timed = main.getToothbrushTimerState();
        assertSame(timed, main.getStateManager().current);
        IxbeNiaController scene = main.getSceneManager().ixbeNiaController;
        assertEquals(View.VISIBLE, scene.contentView.getVisibility());
        assertEquals(View.GONE, main.getSceneManager().hud.container.getVisibility());
        ToothbrushTimerProgressBar bar = main.findViewById(R.id.toothbrushTimerProgressBar);
        assertEquals(120000L, bar.totalTime);

        // A minute in (the looper's clock), the countdown is half way and still on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(String.valueOf(bar.elapsedTime), bar.elapsedTime >= 59000 && bar.elapsedTime <= 61000);
        assertEquals(View.VISIBLE, scene.contentView.getVisibility());

        // At two minutes the countdown ends; Ginger spits and finishes, then the game is his again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.GONE, scene.contentView.getVisibility());
        TestGame.idleUntil(() -> main.getStateManager().current == main.getMainState(), deadline);
        assertEquals(View.GONE, scene.rootView.getVisibility());
        assertEquals(View.VISIBLE, main.getSceneManager().hud.container.getVisibility());
        controller.pause();
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, view.getWidth() / 2f, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
