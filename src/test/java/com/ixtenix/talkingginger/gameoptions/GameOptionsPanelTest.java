package com.ixtenix.talkingginger.gameoptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import app.gameoptions.GameOptionsView;

import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.R;
import com.ixtenix.talkingginger.TestGame;

import compliance.ConsentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The game options panel (soft view -1): opening it puts the options view in the soft view
 * placeholder over the game; its Options page keeps the listen setting; closed, it lets touches
 * through to the game again. (Closing it resumes the game on the renderer's surface, which only a
 * resumed Main has; that test pauses Main at its end, so the shared renderer stops for later tests.)
 */
@RunWith(RobolectricTestRunner.class)
public class GameOptionsPanelTest {
    @Test
    public void optionsPanelOpensOverTheGame() throws InterruptedException {
        TestGame.wheelNotDue();
        Main main = TestGame.loaded(System.currentTimeMillis() + 20000).get();

        assertSame(main.gameOptionsHelper, main.checkAndOpenSoftView(-1));
        shadowOf(Looper.getMainLooper()).idle();
        int last = main.getSoftViewPlaceholder().getChildCount() - 1;
        assertEquals(GameOptionsView.class, main.getSoftViewPlaceholder().getChildAt(last).getClass());
    }

    /** Closed with its close button, the panel no longer takes the touches meant for the game. */
    @Test
    public void closedPanelLetsTouchesThroughToTheGame() {
        TestGame.wheelNotDue();
        ActivityController<Main> controller = TestGame.loaded(System.currentTimeMillis() + 20000).resume().visible();
        Main main = controller.get();
        main.checkAndOpenSoftView(-1);
        shadowOf(Looper.getMainLooper()).idle();
        main.gameOptionsHelper.getOptionsView().getCardBinding().closeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0);
        assertFalse(main.getSoftViewPlaceholder().dispatchTouchEvent(down));
        down.recycle();
        controller.pause();
    }

    /**
     * Row 3000 opens the Options page; a tap on its check row turns listening longer on and keeps
     * it, and the page's rows (the check row and the timer's button) lay out with the row checked.
     */
    @Test
    public void optionsPageCheckRowKeepsTheListenSetting() throws InterruptedException {
        TestGame.wheelNotDue();
        Main main = TestGame.loaded(System.currentTimeMillis() + 20000).get();
        main.checkAndOpenSoftView(-1);
        GameOptionsView panel = main.gameOptionsHelper.getOptionsView();
        ConsentTest.tapRow(main, 3000);
        TestGame.idleUntil(() -> "Options".contentEquals(panel.getCardBinding().subtitleText.getText()));
        ConsentTest.tapRow(main, 3100);
        TestGame.idleUntil(() -> main.getSharedPreferences().getBoolean("listenLong", false));
        TestGame.idleUntil(() -> shadowOf(((ImageButton) layOut(panel).findViewById(R.id.gameoptions_item_check)).getDrawable())
                .getCreatedFromResId() == R.drawable.dsa_checkbox_checked_small_asset);
    }

    /** The panel's rows lay out on a 480x800 screen. */
    private static View layOut(View panel) {
        panel.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        panel.layout(0, 0, 480, 800);
        return panel;
    }
}
