package com.ixtenix.talkingginger.gameoptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.gameoptions.GameOptionsView;

import com.ixtenix.felis.billing.api.FelisBillingInitProvider;
import com.ixtenix.felis.core.FelisInitProvider;
import com.ixtenix.talkingginger.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

/**
 * The game options panel (soft view -1): opening it puts the options view in the soft view
 * placeholder over the game. (Closing it resumes the game on the renderer's surface, which only a
 * resumed Main has; a resumed Main here would leave the shared renderer running for later tests.)
 */
@RunWith(RobolectricTestRunner.class)
public class GameOptionsPanelTest {
    @Test
    public void optionsPanelOpensOverTheGame() throws InterruptedException {
        StandInServer.start();
        Robolectric.setupContentProvider(FelisInitProvider.class, "com.ixtenix.talkingginger.felisinitprovider");
        Robolectric.setupContentProvider(FelisBillingInitProvider.class, "com.ixtenix.talkingginger.felisbillinginitprovider");
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).create().start();
        Main main = controller.get();
        long deadline = System.currentTimeMillis() + 20000;
        while (main.getFriendsLoadingScreen().isShown() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertSame(main.gameOptionsHelper, main.checkAndOpenSoftView(-1));
        shadowOf(Looper.getMainLooper()).idle();
        int last = main.getSoftViewPlaceholder().getChildCount() - 1;
        assertEquals(GameOptionsView.class, main.getSoftViewPlaceholder().getChildAt(last).getClass());
    }
}
