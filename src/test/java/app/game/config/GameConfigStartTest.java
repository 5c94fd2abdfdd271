package app.game.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.TestGame;
import com.ixtenix.talkingginger.toothpaste.ToothPastePack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The game config is the remote config that the start loads from the stand-in server: its
 * toothpaste packs reach the game's pack list and its wheel rewards the wheel's preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class GameConfigStartTest {
    @Test
    public void theStartsConfigBringsThePacksAndTheWheelRewards() throws InterruptedException {
        GameConfigLoader.iapuPacksJson = null;
        Main main = TestGame.create().get();
        TestGame.idleUntil(() -> main.iapPackManager.isReady());

        assertEquals(Integer.valueOf(20), main.iapPackManager.getAmount(ToothPastePack.SMALL.getId(), "toothpaste"));
        assertTrue(main.getSharedPreferences().contains("iapuPacks"));
        assertEquals("[\"1\",\"2\",\"3\",\"5\"]",
                main.getSharedPreferences("prefs_wheel", Context.MODE_PRIVATE).getString("wheelRewardNormal", null));
    }
}
