/*
 * Boots Main under Robolectric and drives the wheel's startup check by writing the last spin time
 * straight into the wheel's preferences file, asking the helper again after each write.
 */
package com.ixtenix.talkingfriends.view.roulette;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.ixtenix.felis.core.FelisInitProvider;
import com.ixtenix.talkingginger.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The wheel of fortune opens by itself at start when the player has never spun it or last spun it
 * more than 18 hours ago.
 */
@RunWith(RobolectricTestRunner.class)
public class RouletteStartupTest {
    @Test
    public void theWheelShowsOnStartupOnlyAfterEighteenHoursWithoutASpin() {
        // Set up before the activity is built, so the provider's onCreate has run by the time Main
        // is created.
        Robolectric.setupContentProvider(FelisInitProvider.class, "com.ixtenix.talkingginger.felisinitprovider");
        Main main = Robolectric.buildActivity(Main.class).create().get();
        RouletteViewHelper roulette = main.rouletteViewHelper;
        SharedPreferences prefs = main.getSharedPreferences("prefs_wheel", 0);

        // Nothing is stored under the spin time yet, so the wheel counts as never spun.
        assertTrue(roulette.shouldShowWheelOnStartup());

        // 17 hours back is 17 × 3,600,000 = 61,200,000 ms, inside the 18-hour window. commit
        // writes synchronously, so the next check already sees it.
        prefs.edit().putLong("rouletteLastSpinTime", System.currentTimeMillis() - 17 * 60 * 60 * 1000L).commit();
        assertFalse(roulette.shouldShowWheelOnStartup());

        // 19 hours back is 68,400,000 ms, past the window, so the wheel is due again.
        prefs.edit().putLong("rouletteLastSpinTime", System.currentTimeMillis() - 19 * 60 * 60 * 1000L).commit();
        assertTrue(roulette.shouldShowWheelOnStartup());
    }
}
