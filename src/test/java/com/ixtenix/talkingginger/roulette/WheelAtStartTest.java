package com.ixtenix.talkingginger.roulette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ixtenix.felis.billing.api.FelisBillingInitProvider;
import com.ixtenix.felis.core.FelisInitProvider;
import com.ixtenix.talkingfriends.view.roulette.RouletteViewHelper;
import com.ixtenix.talkingfriends.view.roulette.slice.RouletteValueSlice;
import com.ixtenix.talkingfriends.view.roulette.view.O7RouletteView;
import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.TalkingGingerApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

/**
 * A new player's start: once the game has loaded and the config has brought the wheel's rewards,
 * the wheel of fortune opens by itself; a tap on its middle spins it (the code's skip-animation
 * mode stops it at once) and the prize it lands on goes to the toothpaste wallet. After the spin
 * the wheel is not due again, and the back press closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class WheelAtStartTest {
    @After
    public void animateAgain() {
        TalkingGingerApplication.skipSpinAnimation = false;
    }

    @Test
    public void theWheelOpensAtStartAndASpinAwardsItsPrize() throws InterruptedException {
        StandInServer.start();
        TalkingGingerApplication.skipSpinAnimation = true;
        Robolectric.setupContentProvider(FelisInitProvider.class, "com.ixtenix.talkingginger.felisinitprovider");
        Robolectric.setupContentProvider(FelisBillingInitProvider.class, "com.ixtenix.talkingginger.felisbillinginitprovider");
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).create().start();
        Main main = controller.get();
        RouletteViewHelper wheel = main.rouletteViewHelper;
        long deadline = System.currentTimeMillis() + 20000;
        while (!wheel.isShown() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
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
        assertFalse(wheel.shouldShowWheelOnStartup());
        // The player closes the wheel (Robolectric's surface cannot draw its prize shine).
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(wheel.isShown());
        controller.pause().stop().destroy();
    }
}
