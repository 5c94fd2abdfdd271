/*
 * Checks that the application hands out one AsyncSharedPreferences per name and that writes reach
 * the platform file under its base context: a committed value is seen at once, while an applied
 * one is polled for.
 */
package com.ixtenix.talkingginger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.AsyncSharedPreferences;

@RunWith(RobolectricTestRunner.class)
public class TalkingGingerApplicationTest {
    @Test
    public void givesOneAsyncWrapperPerNameThatWritesToThePlatformPreferences() throws InterruptedException {
        TalkingGingerApplication app = (TalkingGingerApplication) RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences("game", Context.MODE_PRIVATE);
        assertTrue(prefs instanceof AsyncSharedPreferences);
        assertSame(prefs, app.getSharedPreferences("game", Context.MODE_PRIVATE));

        // Read straight from the base context, bypassing the application's wrapper.
        SharedPreferences platform = app.getBaseContext().getSharedPreferences("game", Context.MODE_PRIVATE);
        prefs.edit().putInt("score", 7).commit();
        assertEquals(7, platform.getInt("score", 0));

        prefs.edit().putInt("level", 3).apply();
        // Polls at most 100 times 20 ms, about 2 s, for the applied value to land.
        for (int i = 0; i < 100 && platform.getInt("level", 0) != 3; i++) {
            Thread.sleep(20);
        }
        assertEquals(3, platform.getInt("level", 0));
    }
}
