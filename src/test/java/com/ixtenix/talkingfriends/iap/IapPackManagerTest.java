package com.ixtenix.talkingfriends.iap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import app.game.config.GameConfigLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IapPackManagerTest {
    @Test
    public void packsComeFromTheStoredConfigAndSkipPacksWithoutValidItems() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getBaseContext()
                .getSharedPreferences("iap-test", Context.MODE_PRIVATE);
        prefs.edit().putString("iapuPacks", "[{\"id\":\"coins1\",\"price\":\"0.99\",\"priceUSD\":\"1.99\","
                + "\"items\":[{\"name\":\"coins\",\"amount\":500,\"amountText\":\"500!\"},{\"name\":\"bad\"}]},"
                + "{\"id\":\"empty\",\"items\":[{\"amount\":3}]}]").commit();
        GameConfigLoader.prefs = prefs;
        GameConfigLoader.iapuPacksJson = null;

        IapPackManager manager = new IapPackManager();
        manager.setup();

        assertTrue(manager.isReady());
        assertEquals(Integer.valueOf(500), manager.getAmount("coins1", "coins"));
        assertEquals("500!", manager.getAmountText("coins1", "coins"));
        assertEquals("1.99", manager.getIapPackMap().get("coins1").price);
        assertNull(manager.getAmount("coins1", "bad"));
        assertNull(manager.getIapPackMap().get("empty"));
        assertNull(manager.getPrice("coins1"));
    }
}
