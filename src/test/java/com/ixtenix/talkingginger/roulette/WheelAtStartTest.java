package com.ixtenix.talkingginger.roulette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ixtenix.talkingfriends.view.roulette.RouletteViewHelper;
import com.ixtenix.talkingfriends.view.roulette.slice.RouletteValueSlice;
import com.ixtenix.talkingfriends.view.roulette.view.O7RouletteView;
import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.TestGame;
import com.ixtenix.talkingginger.TalkingGingerApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A new player's start: once the game has loaded and the config has brought the wheel's rewards,
 * the wheel of fortune opens by itself; a tap on its middle spins it (the code's skip-animation
 * mode stops it at once) and the prize it lands on goes to the toothpaste wallet. After the spin
 * the wheel is not due again; with the shop opened over it, back closes the shop, then the wheel.
 */
@RunWith(RobolectricTestRunner.class)
public class WheelAtStartTest {
    @After
    public void animateAgain() {
        TalkingGingerApplication.skipSpinAnimation = false;
    }

    @Test
    public void theWheelOpensAtStartAndASpinAwardsItsPrize() throws InterruptedException {
        TalkingGingerApplication.skipSpinAnimation = true;
        ActivityController<Main> controller = TestGame.create();
        Main main = controller.get();
        RouletteViewHelper wheel = main.rouletteViewHelper;
        TestGame.idleUntil(wheel::isShown);
        assertTrue(wheel.isShown());
        controller.postCreate(null).resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, wheel.getRouletteView().getVisibility());

        // Robolectric makes no surface; Android reports the wheel's once it shows.
        O7RouletteView roulette = wheel.getRouletteView().getO7Roulette();
        roulette.surfaceCreated(roulette.getHolder());
        int before = main.getToothPasteManager().state.getNumber();
        long now = SystemClock.uptimeMillis();
        float x = roulette.getPivotCenterX();
        float y = roulette.getPivotCenterY();
        roulette.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        roulette.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));

        RouletteValueSlice prize = (RouletteValueSlice) roulette.slices.get(roulette.sliceIndexAt(roulette.currentAngle));
        assertTrue(prize.getValue() > 0);
        assertEquals(before + prize.getValue(), main.getToothPasteManager().state.getNumber());
        // The spin's time is kept through the application's preferences, which write in the background.
        TestGame.idleUntil(() -> !wheel.shouldShowWheelOnStartup());
        assertFalse(wheel.shouldShowWheelOnStartup());
        // The shop opened over the wheel takes the back press first, then the wheel.
        main.openPurchaseScreen();
        main.onBackPressed();
        assertEquals(null, main.toothPasteBuyViewHelper.view);
        assertTrue(wheel.isShown());
        // The player closes the wheel (Robolectric's surface cannot draw its prize shine).
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(wheel.isShown());
        controller.pause().stop().destroy();
    }
}
