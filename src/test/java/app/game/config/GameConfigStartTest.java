package app.game.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.ixtenix.felis.billing.api.FelisBillingInitProvider;
import com.ixtenix.felis.core.FelisInitProvider;
import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.toothpaste.ToothPastePack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * The game config is the remote config that the start loads from the stand-in server: its
 * toothpaste packs reach the game's pack list and its wheel rewards the wheel's preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class GameConfigStartTest {
    @Test
    public void theStartsConfigBringsThePacksAndTheWheelRewards() throws InterruptedException {
        StandInServer.start();
        GameConfigLoader.iapuPacksJson = null;
        Robolectric.setupContentProvider(FelisInitProvider.class, "com.ixtenix.talkingginger.felisinitprovider");
        Robolectric.setupContentProvider(FelisBillingInitProvider.class, "com.ixtenix.talkingginger.felisbillinginitprovider");
        Main main = Robolectric.buildActivity(Main.class).create().start().get();
        long deadline = System.currentTimeMillis() + 20000;
        while (!main.iapPackManager.isReady() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(Integer.valueOf(20), main.iapPackManager.getAmount(ToothPastePack.SMALL.getId(), "toothpaste"));
        assertTrue(main.getSharedPreferences().contains("iapuPacks"));
        assertEquals("[\"1\",\"2\",\"3\",\"5\"]",
                main.getSharedPreferences("prefs_wheel", Context.MODE_PRIVATE).getString("wheelRewardNormal", null));
    }
}
