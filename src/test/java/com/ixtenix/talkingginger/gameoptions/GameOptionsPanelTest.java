package com.ixtenix.talkingginger.gameoptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.gameoptions.GameOptionsView;

import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.TestGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The game options panel (soft view -1): opening it puts the options view in the soft view
 * placeholder over the game. (Closing it resumes the game on the renderer's surface, which only a
 * resumed Main has; a resumed Main here would leave the shared renderer running for later tests.)
 */
@RunWith(RobolectricTestRunner.class)
public class GameOptionsPanelTest {
    @Test
    public void optionsPanelOpensOverTheGame() throws InterruptedException {
        Main main = TestGame.loaded(System.currentTimeMillis() + 20000).get();

        assertSame(main.gameOptionsHelper, main.checkAndOpenSoftView(-1));
        shadowOf(Looper.getMainLooper()).idle();
        int last = main.getSoftViewPlaceholder().getChildCount() - 1;
        assertEquals(GameOptionsView.class, main.getSoftViewPlaceholder().getChildAt(last).getClass());
    }
}
